package unnamed;

/**
 * A slot that the content of a document loads into.
 */
public interface ContentSlot {
}
