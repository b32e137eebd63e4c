// Stand-in for the GCM client library (not the real library): there is no GCM service here.
// register() only records the sender ids it was asked for and sends nothing; the registration
// id is the one a REGISTRATION intent delivered to GCMBaseIntentService, kept in the
// SharedPreferences file PREFERENCES ("" when none).
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class GCMRegistrar {

    public static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";
    public static final String PROPERTY_SENDER_IDS = "senderIds";
    private static final String PROPERTY_ON_SERVER = "onServer";

    /** Nothing to check: the stand-in runs on any device. */
    public static void checkDevice(Context context) {
    }

    /** Nothing to check: the stand-in delivers nothing by itself. */
    public static void checkManifest(Context context) {
    }

    /** Sends nothing: a run delivers the REGISTRATION intent as the device would. */
    public static void register(Context context, String... senderIds) {
        getPreferences(context).edit().putString(PROPERTY_SENDER_IDS, TextUtils.join(",", senderIds)).apply();
    }

    public static String getRegistrationId(Context context) {
        return getPreferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static boolean isRegisteredOnServer(Context context) {
        return getPreferences(context).getBoolean(PROPERTY_ON_SERVER, false);
    }

    /** A new or cleared id is not yet known to the app's server. */
    static void setRegistrationId(Context context, String regId) {
        getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).putBoolean(PROPERTY_ON_SERVER, false).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
