package unnamed;

/**
 * Utility class providing declarations for all permissions required in the manifest
 */
@SuppressWarnings("unused")
public final class Permissions {

    /**
     * The C2D permission name is prefixed with the app's package name.
     */
    public static final String C2D_MESSAGE_PERMISSION = "com.news.bikeindia.permission.C2D_MESSAGE";
    public static final String WAKE_LOCK_PERMISSION = "android.permission.WAKE_LOCK";
}
