package unnamed;

/**
 * A search result that spans several pages; the list row shows how many it has.
 */
public interface PagedResult extends SearchResult {

    /** The number of pages of the result, as a value that tells its listeners when it changes. */
    Listenable getPages();
}
