package unnamed;

import java.util.Collection;

/**
 * Tree node that wraps a DeviceModel2. It always reports itself as expandable, collapsible,
 * draggable and having pending edits.
 */
public class ModelNode extends DeviceChainBridge implements ModuleTarget {

    public ModelNode(DeviceModel2 model) {
        super(model);
    }

    public DeviceModel2 getModel() {
        // Reads super.getSession() because this class overrides getSession to call getModel.
        // Calling the override here would recurse without end.
        return (DeviceModel2) super.getSession();
    }

    @Override
    public boolean hasPendingEdits() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    void resetAll() {
        getModel().resetAll();
    }

    void clearAll() {
        getModel().clearAll();
    }

    void refreshAll() {
        getModel().refreshAll();
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }

    @Override
    protected void addActions(Component source, MenuContext context, Collection actions) {
        super.addActions(source, context, actions);
        DeviceModel2 model = getModel();
        // Each menu action is enabled only if the model reports that the operation is currently
        // possible.
        actions.add((ItemBinding.create(MenuKind.RESET, this::resetAll, model.canResetAll())));
        actions.add((ItemBinding.create(MenuKind.CLEAR, this::clearAll, model.canClearAll())));
        actions.add((ItemBinding.create(MenuKind.REFRESH, this::refreshAll, model.canRefreshAll())));
    }

    @Override
    public MenuModel getSession() {
        return getModel();
    }

    @Override
    public ClipItem getDocument() {
        return getModel();
    }

    /** How many views showing this node currently hold it (acquire/release pairs). */
    private int useCount;

    /** A view showing the node holds it until it calls release. */
    public void acquire() {
        useCount++;
    }

    /** Ends one acquire; a release without an acquire does nothing. */
    public void release() {
        if (useCount > 0) {
            useCount--;
        }
    }

    /** True while some view showing the node holds it. */
    public boolean isAcquired() {
        return useCount > 0;
    }

    /** The node's model or the project document it belongs to, when that is of the type; else null. */
    public <T> T lookup(final Class<T> type) {
        final DeviceModel2 model = getModel();
        if (type.isInstance(model)) {
            return type.cast(model);
        }
        final Object document = model != null ? model.getProjectDocument() : null;
        return type.isInstance(document) ? type.cast(document) : null;
    }
}
