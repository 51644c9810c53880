package unnamed;

/**
 * Counts the items of the browser's list while its load is still wanted; a count made while the
 * browser closed is not valid.
 */
class BulkResult implements NodeVisitor {
    final LibraryBrowser browser;
    final Filter[] panelFilters;
    private long total;

    BulkResult(final LibraryBrowser browser, final Filter[] panelFilters) {
        this.browser = browser;
        this.panelFilters = panelFilters;
    }

    @Override
    public void visit(final Object node) {
        total++;
    }

    public boolean isValid() {
        return browser.isOpen();
    }

    public long getTotal() {
        return total;
    }
}
