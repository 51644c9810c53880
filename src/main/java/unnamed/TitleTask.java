package unnamed;

/**
 * Shows the browser's new title in its panels once the title has stopped changing.
 */
class TitleTask implements Runnable {
    final LibraryBrowser browser;

    TitleTask(final LibraryBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        browser.refreshPanels();
    }
}
