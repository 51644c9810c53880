package unnamed;

/**
 * Refreshes the browser's panels once the refresh delay is over.
 */
class ScheduledRefresh implements Runnable {
    final LibraryBrowser browser;

    ScheduledRefresh(final LibraryBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        LibraryBrowser.refreshDeferredFor(browser);
    }
}
