package unnamed;

/**
 * Fixed lists: the font size names of the article dialog (index order Small, Medium, Large is the
 * order of the dialog items) and the notification tags chosen when the user picked none.
 */
public class DefaultTags {
    public static final String[] FONT_SIZE_NAMES = {"Small", "Medium", "Large"};
    public static final String[] DEFAULT_TAGS = {"Bikes", "Cars"};
}
