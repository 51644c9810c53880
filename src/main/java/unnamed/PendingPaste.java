package unnamed;

/**
 * What a paste target has pending while a paste runs.
 */
public interface PendingPaste {
}
