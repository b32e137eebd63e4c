// Stand-in for Google Play services (not the real SDK): a client that keeps nothing it was built
// with; it never connects to any service.
package com.google.android.gms.common.api;

import android.content.Context;

public final class GoogleApiClient {

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
