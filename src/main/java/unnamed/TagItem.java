package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One notification tag of the tags list, {"Name":"Bikes"}.
 */
public class TagItem {
    @SerializedName("Name")
    String strName;

    public String getName() {
        return strName;
    }
}
