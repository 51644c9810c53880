package unnamed;

/**
 * TODO
 */
public class SessionRoot {
    public static final SessionRoot INSTANCE = new SessionRoot();
}
