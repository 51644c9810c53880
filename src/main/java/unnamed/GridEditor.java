package unnamed;

/**
 * The editor of a module grid, found from the grid it edits; the item that insertions made
 * through it refer to.
 */
public interface GridEditor extends ClipItem {
}
