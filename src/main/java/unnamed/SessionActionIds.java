package unnamed;

/**
 * Ids of the session actions.
 */
public final class SessionActionIds {

    public static final String RESTORE = "restore";

    private SessionActionIds() {
    }
}
