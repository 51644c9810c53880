package unnamed;

import java.util.Collection;

/**
 * A node that stands for one item which can be invoked, such as the transport or a session
 * cursor; its value follows the item's selection.
 */
public abstract class ItemBridge extends BridgeBase {

    protected ItemBridge(final MenuModel target) {
        super(target);
    }

    public boolean isInvokable() {
        return false;
    }

    /** Runs the item's action; only invokable items have one. */
    public void invoke() {
    }

    /** The value views of the node follow. */
    public Listenable createListenable() {
        return getSelection();
    }

    /** The selection of the item's model, as a value. */
    public MeterSource getSelection() {
        return (MeterSource) getMenuModel().getSelectionModel();
    }

    @Override
    protected void addActionBindings(final Component source, final MenuContext context, final Collection bindings) {
    }

    @Override
    protected void clearSelection() {
        getMenuModel().clearSelection();
    }

    @Override
    protected void deleteSelection() {
        getMenuModel().deleteSelectedItems();
    }

    @Override
    protected void duplicateSelection() {
        getMenuModel().duplicateSelectedItems();
    }

    @Override
    protected void renameSelection() {
        getMenuModel().renameSelected();
    }

    @Override
    public Object getOwnerKey() {
        return getMenuModel().getSelectedTrackContext();
    }

    @Override
    public Object getTrackKey() {
        return getMenuModel().getCurrentTrackContext();
    }
}
