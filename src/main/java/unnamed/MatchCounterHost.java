package unnamed;

/**
 * The context of a library browser that resolves filters, knows the kind of item listed, and
 * holds the list of items.
 */
public interface MatchCounterHost extends LibraryContext {
    /** The filter with the id, counting its matches with the counter. */
    Filter resolveFilter(String id, MatchCounter counter);

    ActiveKind getKind();

    ItemList getCallbackList();
}
