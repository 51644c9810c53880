package unnamed;

/**
 * A change to the project that can be applied and reverted.
 */
public interface UndoableAction {
    /** False once the project the action works on is gone. */
    boolean isAvailable();

    void apply();

    void revert();

    /** Releases what the action holds once it leaves the undo history. */
    void cleanup();
}
