package unnamed;

/**
 * Marks a view that can be flagged, as its type descriptor's accessors hand it out.
 */
public interface FlagRef {
}
