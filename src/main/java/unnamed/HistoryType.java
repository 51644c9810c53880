package unnamed;

/**
 * Type of the histories of a device node.
 */
public interface HistoryType {
}
