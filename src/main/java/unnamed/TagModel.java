package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the tags list answer, [{"Name":"Bikes"},{"Name":"Cars"}], into TagItems.
 */
public class TagModel {

    /**
     * Returns null when json is null or not a tags list; items without a name are left out.
     */
    public ArrayList<TagItem> parse(String json) {
        try {
            TagItem[] items = new Gson().fromJson(json, TagItem[].class);
            if (items == null) return null;
            ArrayList<TagItem> tags = new ArrayList<TagItem>(Arrays.asList(items));
            for (int i = tags.size() - 1; i >= 0; i--) {
                if (tags.get(i) == null || tags.get(i).getName() == null) tags.remove(i);
            }
            return tags;
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
