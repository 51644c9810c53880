package unnamed;

/**
 * What an int set is made for: the search that owns it.
 */
public interface IntSetContext {
}
