package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.Collection;

/**
 * A node of a tree or list view that stands for a model object: it hands the object on as the
 * node's document and menu model, builds the node's menu actions, and says what can be done with
 * the node. By default a node cannot be expanded, dragged or activated.
 */
public abstract class BridgeBase extends com.drarovan.ramona.core.Group {

    private final MenuModel model;

    protected BridgeBase(final MenuModel model) {
        assert Assertions3.check(model != null);
        this.model = model;
    }

    public ClipItem getDocument() {
        return model;
    }

    public MenuModel getMenuModel() {
        return model;
    }

    public ClipItem getClipItem() {
        return model;
    }

    /** The project the model belongs to. */
    public ProjectDocument getProjectDocument() {
        return getMenuModel().getProjectDocument();
    }

    public boolean isExpandable() {
        return false;
    }

    public boolean isCollapsible() {
        return false;
    }

    public boolean isDraggable() {
        return false;
    }

    public boolean isActivatable() {
        return false;
    }

    /** Activating a node, e.g. by a double click on its view c, does nothing unless it says so. */
    public void activate(final Component c) {
    }

    /** The items of the node's menu: those of its model. */
    protected void collectItems(final MenuContext context, final Collection out) {
        out.addAll(getMenuModel().getItems());
    }

    /** The actions of the node's menu opened from source. */
    protected void addActions(final Component source, final MenuContext context, final Collection actions) {
        addActionBindings(source, context, actions);
    }

    protected abstract void addActionBindings(Component source, MenuContext context, Collection bindings);

    protected abstract void clearSelection();

    protected abstract void deleteSelection();

    protected abstract void duplicateSelection();

    protected abstract void renameSelection();

    /** Keys identifying the owner and the track of the node, e.g. for drags. */
    public abstract Object getOwnerKey();

    public abstract Object getTrackKey();
}
