/*
 * Captures every argument of one list build when it is made, then passes them to
 * LibraryBrowser.buildListFor when run, so the build can be handed off as a plain Runnable.
 */
package unnamed;

/**
 * Builds the browser's list of items for its state on the worker thread.
 */
class StateSaveTask implements Runnable {
    final LibraryBrowser browser;
    final Object owner;
    final ProjectManager projectManager;
    final ItemList items;
    final Filter filter;
    final Filter initialFilter;
    final long count;
    final String position;

    StateSaveTask(final LibraryBrowser browser, final Object owner, final ProjectManager projectManager, final ItemList items, final Filter filter, final Filter initialFilter, final long count, final String position) {
        this.browser = browser;
        this.owner = owner;
        this.projectManager = projectManager;
        this.items = items;
        this.filter = filter;
        this.initialFilter = initialFilter;
        this.count = count;
        this.position = position;
    }

    @Override
    public void run() {
        // The history is read from the browser only when the task runs, not when it is made.
        LibraryBrowser.buildListFor(browser, browser.getHistory(), projectManager, items, filter, initialFilter, count, position);
    }
}
