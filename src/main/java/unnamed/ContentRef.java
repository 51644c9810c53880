package unnamed;

/**
 * A browsing session over some content (files, presets, samples, a project): where it is, its
 * metadata, its paged search results, its filter columns and collections, and the root container
 * and lifecycle of its content.
 */
public interface ContentRef extends ItemSource {
    String getPath();

    MetadataBase getMetadata();

    /** The results of the current page. */
    MessageList getResults();

    /** Whether paging controls are shown: false while everything fits on one page. */
    Listenable getPagingVisible();

    Listenable getPageCount();

    /** The current page, counted from 1. */
    Listenable getPageNumber();

    Runnable getPreviousPageAction();

    Runnable getNextPageAction();

    /** The store that holds the collections results can be added to. */
    ProjectManager getCollectionStore();

    Lifecycle2 getLifecycle();

    Container getRoot();

    PresetList getPresets();

    CategoryFilter getCategoryFilter();

    CreatorFilter getCreatorFilter();
}
