package unnamed;

/**
 * Told when an operation completes or fails.
 */
public interface CompletionListener {

    void onComplete();

    void onFailure(Exception error);
}
