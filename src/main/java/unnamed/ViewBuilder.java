/*
 * Stores the library browser given to create or to the constructor, and getBrowser hands it back.
 */
package unnamed;

/**
 * Builds the view of a library browser.
 */
public class ViewBuilder {
    private final LibraryBrowser browser;

    protected ViewBuilder(final LibraryBrowser browser) {
        this.browser = browser;
    }

    public static ViewBuilder create(final LibraryBrowser browser) {
        return new ViewBuilder(browser);
    }

    public LibraryBrowser getBrowser() {
        return browser;
    }
}
