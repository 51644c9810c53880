package unnamed;

/**
 * Makes the browser panel of a panel layout.
 */
public final class BrowserFactory {

    private BrowserFactory() {
    }

    public static BrowserPanelBase create(final String name) {
        return new LayoutBrowserPanel(name);
    }

    /** The browser panel a layout places; it is named by the layout. */
    private static final class LayoutBrowserPanel extends BrowserPanelBase {
        LayoutBrowserPanel(final String name) {
            initBrowser(name);
        }
    }
}
