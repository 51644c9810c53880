package unnamed;

/**
 * Told that something changed.
 */
public interface ChangeHandler {
    void onChanged();
}
