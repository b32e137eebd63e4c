// Stand-in for Google Play services (not the real SDK): an API that a GoogleApiClient is built
// with.
package com.google.android.gms.common.api;

public final class Api {
}
