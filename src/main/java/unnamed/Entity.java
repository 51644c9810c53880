package unnamed;

/**
 * An object with an identity of its own in a document.
 */
public interface Entity {
}
