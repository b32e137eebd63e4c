// Stand-in for the GCM client library (not the real library): an IntentService that turns the
// GCM intents a run sends (as the device would) into the app's callbacks:
// RECEIVE -> onMessage, or onDeletedMessages(total) for message_type "deleted_messages";
// REGISTRATION with registration_id -> the id is kept for GCMRegistrar.getRegistrationId, then
// onRegistered; with unregistered -> the id is cleared, then onUnregistered(old id); with error
// -> onRecoverableError for SERVICE_NOT_AVAILABLE (no retry here: nothing to retry against),
// onError otherwise.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public abstract class GCMBaseIntentService extends IntentService {

    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";
    private static final String TAG = "GCMBaseIntentService";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + TextUtils.join(",", senderIds));
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onDeletedMessages(Context context, int total);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    /** Returns whether the operation should be retried; true unless the app says otherwise. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    /** Public (unlike the library's) so that a run can hand an intent straight to the service. */
    @Override
    public final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (ACTION_RECEIVE.equals(action)) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                String total = intent.getStringExtra("total_deleted");
                onDeletedMessages(context, total == null ? 0 : Integer.parseInt(total.trim()));
            } else {
                onMessage(context, intent);
            }
        } else if (ACTION_REGISTRATION.equals(action)) {
            String registrationId = intent.getStringExtra("registration_id");
            String error = intent.getStringExtra("error");
            if (registrationId != null) {
                GCMRegistrar.setRegistrationId(context, registrationId);
                onRegistered(context, registrationId);
            } else if (intent.getStringExtra("unregistered") != null) {
                String oldId = GCMRegistrar.getRegistrationId(context);
                GCMRegistrar.setRegistrationId(context, "");
                onUnregistered(context, oldId);
            } else if (ERROR_SERVICE_NOT_AVAILABLE.equals(error)) {
                boolean retry = onRecoverableError(context, error);
                Log.d(TAG, "recoverable error " + error + (retry ? ": retry asked, nothing to retry against" : ": no retry"));
            } else if (error != null) {
                onError(context, error);
            }
        }
    }
}
