package unnamed;

/**
 * The list part of a browser's state: its columns and sort order.
 */
public interface ListState extends SortModel {
}
