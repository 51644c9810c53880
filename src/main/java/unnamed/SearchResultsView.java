package unnamed;

/**
 * A view of search results, as its descriptor types it.
 */
public interface SearchResultsView {

    /** The descriptor of the view's kind of device. */
    Device2 getDeviceType();
}
