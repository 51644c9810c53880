package unnamed;

/**
 * Where device views are shown, with the search field that filters them.
 */
public interface ViewHost {
    TextField getSearchField();
}
