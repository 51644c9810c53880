package unnamed;

public class SessionActionIds {
    public static final SessionActionIds RESTORE = new SessionActionIds();
}
