package unnamed;

/**
 * Where a selection comes from: the editor or browser whose chosen items it holds.
 */
public interface SelectionSource {
}
