package unnamed;

/**
 * Receives the title of the options menu item picked in BaseActivity (a subcategory name).
 */
public interface ShareHelper {

    void filterNews(String query);
}
