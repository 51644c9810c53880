package unnamed;

/**
 * The search part of a browser's state: what it searches for.
 */
public interface SearchModel {
}
