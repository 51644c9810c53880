package unnamed;

/**
 * Loads the metadata of the selected item once the selection has stopped changing; a selection
 * that changed again in the meantime is left to its own update.
 */
class SelectionUpdate implements Runnable {
    final LibraryBrowser browser;
    final LibraryItem item;

    SelectionUpdate(final LibraryBrowser browser, final LibraryItem item) {
        this.browser = browser;
        this.item = item;
    }

    @Override
    public void run() {
        if (browser.getSelectedItem() == item && item.getLocation() != null) {
            Threads.loadAsync(item.getLocation(), new LibraryFileCallback(browser));
        }
    }
}
