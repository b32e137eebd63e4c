package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;

/**
 * The tags the user has chosen, as MyTagFragment keeps them: one boolean per tag name in the
 * default preferences.
 */
public class TagStore {
    final Context context;

    public TagStore(Context context) {
        this.context = context;
    }

    /**
     * The names that are stored as chosen, comma separated; the default tags when none is.
     */
    public String chosenTags(List<String> names) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        StringBuilder chosen = new StringBuilder();
        for (String name : names) {
            if (preferences.getBoolean(name, false)) {
                if (chosen.length() > 0) chosen.append(',');
                chosen.append(name);
            }
        }
        if (chosen.length() == 0) {
            for (String name : DefaultTags.DEFAULT_TAGS) {
                if (chosen.length() > 0) chosen.append(',');
                chosen.append(name);
            }
        }
        return chosen.toString();
    }
}
