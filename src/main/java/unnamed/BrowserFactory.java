package unnamed;

/**
 * Makes the browser panel of a panel layout.
 */
public final class BrowserFactory {

    private BrowserFactory() {
    }

    /**
     * The browser panel a layout places, named by the layout: a state of the browser panel layout
     * (a SourceBuilder), in a panel context of its own, which the browser panels it makes share.
     */
    public static BrowserPanelBase create(final String name) {
        final SourceBuilder panel = LargeBrowserPanelLayout.INSTANCE.createLayout();
        panel.initBrowser(name);
        panel.setContext(PanelContext.ofSpacing(0));
        return panel;
    }
}
