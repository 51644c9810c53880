package unnamed;

import com.drarovan.flt.document.core.master.device.ProjectView;

/**
 * Owns a list of selectable items shown in cells: the cells read its model and selection host,
 * and it refreshes when the number of items changes.
 */
public abstract class ListOwner {

    final Object context;
    final SelectionHost host;

    protected ListOwner(final Object context, final SelectionHost host) {
        this.context = context;
        this.host = host;
    }

    public abstract ToggleValueSet getModel();

    public abstract ProjectView getRoot();

    /** Rebuilds the list for count items. */
    public abstract void refresh(int count);

    /** Scrolls the list so item can be seen. */
    public abstract void show(NestedDeviceChain item);

    /** Scrolls the list so the selection item's view can be seen. */
    public void show(final SelectionItem item) {
        final Component view = item != null ? item.getView() : null;
        if (view != null) {
            view.scrollIntoView();
        }
    }
}
