package unnamed;

/**
 * A clipboard content that can take part in a paste session.
 */
public interface PasteHost {
}
