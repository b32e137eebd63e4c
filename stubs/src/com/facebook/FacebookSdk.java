// Stand-in for the Facebook SDK (not the real SDK): sdkInitialize does nothing; there is no
// Facebook service behind it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static synchronized void sdkInitialize(Context context) {
    }
}
