package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Descriptor of the pagers of search results.
 */
public class SearchResultsPagerType extends LibraryPanelType {
    public static final SearchResultsPagerType INSTANCE = new SearchResultsPagerType();

    private SearchResultsPagerType() {
        super("search_results_pager", 0);
    }

    /** The pager the context stands for: the context itself. */
    public Object asInstance(final Context2 context) {
        return context;
    }
}
