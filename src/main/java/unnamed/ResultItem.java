package unnamed;

/**
 * A result item, as the timeline code reads it.
 */
public interface ResultItem {
}
