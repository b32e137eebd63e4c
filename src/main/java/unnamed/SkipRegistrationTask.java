package unnamed;

import com.news.bikeindia.android.UserRegistration;

import java.util.HashMap;
import java.util.Map;

/**
 * Skip: registers only the device's push id, without user details (UserRegistration closes the
 * screen itself).
 */
public class SkipRegistrationTask implements Runnable {
    final UserRegistration activity;

    public SkipRegistrationTask(UserRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveRegistrationId();
        Map<String, String> params = new HashMap<String, String>();
        params.put("RegId", UserRegistration.registrationId);
        params.put("DeviceType", "android");
        ApiUrls.post(ApiUrls.PUSH_REGISTER_URL, params);
    }
}
