package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * A view of the workspace that a panel shows: its title and icon, whether it is saved with the
 * layout, and whether its panel may be collapsed and resized. A view is consistent once it has a
 * title and its set-up is complete.
 */
public abstract class AbstractView extends WidgetCore implements Context2, FlagRef, InputView, NodeRef,
        DeviceEditorBounds, com.drarovan.flt.document.core.master.device.DeviceComponent, ViewHandle {

    protected boolean persistent;
    protected String iconPath;
    private String title;
    private boolean collapsible;
    private boolean resizable;
    private boolean complete;

    protected AbstractView() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The name a view is listed under; by default its title.
     */
    public String getName() {
        return title;
    }

    /**
     * Sets the defaults before a subclass sets its own: not saved, no icon, fixed in size.
     */
    protected void setupDefaults() {
        persistent = false;
        iconPath = null;
        collapsible = false;
        resizable = false;
    }

    public void completeInit() {
        complete = true;
    }

    public boolean isConsistent() {
        return complete && title != null;
    }

    public void validateState() throws InvariantFailedException {
        if (!isConsistent())
            throw new InvariantFailedException("view " + title + " is not set up");
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    /**
     * Makes the panel node that shows this view for the controller given.
     */
    protected abstract PanelNode createNodeOverride(DocumentViewController controller);
}
