package unnamed;

/**
 * Where messages are posted, each with its level.
 */
public interface MessageHandle {

    void postInfo(String message);

    void postWarning(String message);

    void postError(String message);
}
