package unnamed;

/**
 * The editor of a module grid, found from the grid it edits.
 */
public interface GridEditor {
}
