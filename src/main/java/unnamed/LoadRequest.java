package unnamed;

/**
 * A load run away from the caller: counting the items that pass a library browser's filters (on
 * the worker thread, then telling the browser on the main thread), or loading a file into a
 * preview.
 */
public class LoadRequest implements Runnable {
    final LibraryBrowser browser;
    final Object owner;
    final ProjectManager projectManager;
    final ItemList list;
    final Filter filter;
    final Filter[] panelFilters;
    final PreviewLoader preview;
    final String path;
    final boolean proposed;

    LoadRequest(final LibraryBrowser browser, final Object owner, final ProjectManager projectManager,
            final ItemList list, final Filter filter, final Filter[] panelFilters) {
        this.browser = browser;
        this.owner = owner;
        this.projectManager = projectManager;
        this.list = list;
        this.filter = filter;
        this.panelFilters = panelFilters;
        this.preview = null;
        this.path = null;
        this.proposed = false;
    }

    /** Loads the file at the path into the preview; a proposed file may start playing. */
    LoadRequest(final PreviewLoader preview, final String path, final boolean proposed) {
        this.browser = null;
        this.owner = preview;
        this.projectManager = null;
        this.list = null;
        this.filter = null;
        this.panelFilters = null;
        this.preview = preview;
        this.path = path;
        this.proposed = proposed;
    }

    @Override
    public void run() {
        if (preview != null) {
            preview.startLoad(path, proposed);
            return;
        }
        final long count = browser.countItems(projectManager, list, filter, panelFilters);
        Threads.post(() -> browser.onLoadComplete(count));
    }
}
