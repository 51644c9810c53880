package unnamed;

/**
 * The sorting part of a browser's state: how its results are ordered.
 */
public interface SortModel {
}
