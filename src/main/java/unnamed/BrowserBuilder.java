package unnamed;

/**
 * Makes the browser panel shown for a document view controller.
 */
public abstract class BrowserBuilder {

    protected BrowserBuilder() {
    }

    protected abstract ViewPanel createView(DocumentViewController controller);

    /** The panel for controller. */
    public ViewPanel createPanel(DocumentViewController controller) {
        return createView(controller);
    }
}
