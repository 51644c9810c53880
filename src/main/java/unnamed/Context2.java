package unnamed;

/**
 * Is told of the errors of work done for it.
 */
public interface Context2 {

    void onError(Exception e);

    default void reportError(String message) {
        onError(new Exception(message));
    }
}
