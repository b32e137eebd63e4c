package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.news.bikeindia.android.GCMIntentService;
import com.news.bikeindia.android.UserRegistration;

import java.util.HashMap;
import java.util.Map;

/**
 * Push server calls and the stored registration id. It may be built before any context exists
 * (GCMIntentService's field); it then uses the context GCMIntentService keeps once registered.
 */
public class PushHelper {
    static final String REGISTRATION_ID_KEY = "PushRegistrationId";
    final Context context;

    public PushHelper(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context != null ? context : GCMIntentService.getAppContext();
    }

    /**
     * Subscribes the current registration id to topic on the push server, in the background.
     */
    public void registerTopic(final String topic) {
        final String regId = UserRegistration.registrationId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("RegId", regId);
                params.put("Topic", topic);
                ApiUrls.post(ApiUrls.PUSH_TOPIC_URL, params);
            }
        }).start();
    }

    /**
     * Keeps regId in the default preferences; without any context yet it is not kept.
     */
    public void storeRegistrationId(String regId) {
        Context appContext = getContext();
        if (appContext == null) return;
        PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                .putString(REGISTRATION_ID_KEY, regId).commit();
    }
}
