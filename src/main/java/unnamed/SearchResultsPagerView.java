package unnamed;

/**
 * A pager of search results, seen as the view of its session.
 */
public interface SearchResultsPagerView {
    ContentRef getSession();
}
