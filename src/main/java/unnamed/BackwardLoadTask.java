/*
 * Holds all the arguments of one backward page load so it can run later; run passes the history,
 * project manager, items, filter, anchor, position and select flag to the browser's buildBackward,
 * in that order.
 */
package unnamed;

/**
 * Loads the previous page of the browser's items on the worker thread.
 */
class BackwardLoadTask implements Runnable {
    /**
     * The fields are final and are set once in the constructor, so a run uses the values captured
     * when the task was made.
     */
    final LibraryBrowser browser;
    final Object owner;
    final HistoryList history;
    final ProjectManager projectManager;
    final ItemList items;
    final Filter filter;
    final LibraryItem anchor;
    final long position;
    final boolean select;

    BackwardLoadTask(final LibraryBrowser browser, final Object owner, final HistoryList history, final ProjectManager projectManager, final ItemList items, final Filter filter, final LibraryItem anchor, final long position, final boolean select) {
        this.browser = browser;
        this.owner = owner;
        this.history = history;
        this.projectManager = projectManager;
        this.items = items;
        this.filter = filter;
        this.anchor = anchor;
        this.position = position;
        this.select = select;
    }

    @Override
    public void run() {
        browser.buildBackward(history, projectManager, items, filter, anchor, position, select);
    }
}
