package unnamed;

/**
 * A pager of search results, seen as the view of its session.
 */
public interface SearchResultsPagerView {
    ContentRef getSession();

    /** The descriptor of the pager's kind of cell widget. */
    CellWidget getCellWidgetType();

    /** The tree the pager lists the results of its page in. */
    TreeListView getResultList();

    /** The pager itself, as its own view hands it on. */
    SearchResultsPager asTimelineBase();
}
