package unnamed;

/**
 * Something that happened in a grid: a selection change, or the item that became selected.
 */
public interface GridEvent {
}
