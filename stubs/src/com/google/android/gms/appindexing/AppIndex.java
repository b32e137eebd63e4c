// Stand-in for Google Play services app indexing (not the real SDK): only the API that a
// GoogleApiClient is built with; nothing is indexed.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {

    public static final Api API = new Api();
}
