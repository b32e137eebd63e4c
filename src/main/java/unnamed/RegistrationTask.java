package unnamed;

import com.news.bikeindia.android.UserRegistration;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the form's name, email and location with the registration id to the app's server, then
 * finishes the registration on the main thread.
 */
public class RegistrationTask implements Runnable {
    final UserRegistration activity;

    public RegistrationTask(UserRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveRegistrationId();
        Map<String, String> params = new HashMap<String, String>();
        params.put("Name", UserRegistration.userName);
        params.put("Email", UserRegistration.userEmail);
        params.put("Location", UserRegistration.userLocation);
        params.put("RegId", UserRegistration.registrationId);
        ApiUrls.post(ApiUrls.USER_REGISTER_URL, params);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finishRegistration();
            }
        });
    }
}
