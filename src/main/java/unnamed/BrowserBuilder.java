package unnamed;

/**
 * Makes the browser panel shown for a document view controller. It is the state of a browser panel
 * layout (LargeBrowserPanelLayout creates one per state), hence a group.
 */
public abstract class BrowserBuilder extends com.drarovan.ramona.core.Group {

    protected BrowserBuilder() {
    }

    protected abstract ViewPanel createView(DocumentViewController controller);

    /** The panel for controller. */
    public ViewPanel createPanel(DocumentViewController controller) {
        return createView(controller);
    }
}
