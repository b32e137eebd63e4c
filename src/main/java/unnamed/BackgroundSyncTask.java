package unnamed;

import com.news.bikeindia.android.GCMIntentService;
import com.news.bikeindia.android.UserRegistration;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the new registration id and sends it to the push server (GCMIntentService starts it only
 * when online).
 */
public class BackgroundSyncTask implements Runnable {
    final GCMIntentService service;

    public BackgroundSyncTask(GCMIntentService service) {
        this.service = service;
    }

    @Override
    public void run() {
        String regId = UserRegistration.registrationId;
        service.registrationStore.storeRegistrationId(regId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("RegId", regId);
        params.put("DeviceType", "android");
        ApiUrls.post(ApiUrls.PUSH_REGISTER_URL, params);
    }
}
