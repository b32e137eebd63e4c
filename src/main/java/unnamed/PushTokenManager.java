package unnamed;

import android.app.Activity;
import android.content.Context;

import com.brabelor.newslib.helper.DownloadHelper;
import com.news.bikeindia.android.UserRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the notification tags the user has chosen, with the push registration id, to the push
 * server. All network work runs on its own thread.
 */
public class PushTokenManager {
    final Context context;

    public PushTokenManager(Context context, Activity activity) {
        this.context = context;
    }

    /**
     * Downloads the tags list and sends the chosen ones among them (the default tags when none
     * is chosen). Nothing is sent when the list cannot be had.
     */
    public void fetchTags() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<TagItem> tags = new TagModel().parse(
                        new DownloadHelper(context).getNewsResponse(ApiUrls.TAGS_URL, false));
                if (tags == null) return;
                List<String> names = new ArrayList<String>();
                for (TagItem tag : tags) names.add(tag.getName());
                postTags(new TagStore(context).chosenTags(names));
            }
        }).start();
    }

    /**
     * Sends those of names that are stored as chosen (the default tags when none is).
     */
    public void sendChosenTags(final List<String> names) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                postTags(new TagStore(context).chosenTags(names));
            }
        }).start();
    }

    void postTags(String tags) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("RegId", UserRegistration.registrationId);
        params.put("Tags", tags);
        ApiUrls.post(ApiUrls.PUSH_TAGS_URL, params);
    }
}
