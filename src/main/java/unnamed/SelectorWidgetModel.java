package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The model of a selector widget: the items it offers, the one selected, the object the
 * selection applies to, and the edit actions its menu is written between.
 */
public abstract class SelectorWidgetModel extends AbstractTimelineBase {

    ClipEditActions editActions;
    private Group items;
    private Group selectedItem;
    private Group selectionTarget;

    protected SelectorWidgetModel() {
    }

    /** A new menu entry for item. */
    public ItemEntry createEntry(final SelectableItem item) {
        return new ItemEntry(item);
    }

    public ClipEditActions getEditActions() {
        return editActions;
    }

    public Group getItems() {
        return items;
    }

    protected void setItems(final Group items) {
        this.items = items;
    }

    public Group getSelectedItem() {
        return selectedItem;
    }

    protected void setSelectedItem(final Group item) {
        this.selectedItem = item;
        selectionModel.setValue(item);
    }

    /** The selection as a value that widgets and other selections bind to. */
    private final ValueCell selectionModel = new ValueCell(null);

    public ValueCell getSelectionModel() {
        return selectionModel;
    }

    /**
     * Keeps the selection model equal to the source's selection: a listenable source is followed
     * as it changes (and follows the model back when it can be set), any other value is taken as
     * it is.
     */
    protected void bindSelection(final ValueCell model, final Object source) {
        if (source instanceof Listenable) {
            Component.bind(model, (Listenable) source);
        } else {
            model.setValue(source);
        }
    }

    public Group getSelectionTarget() {
        return selectionTarget;
    }

    protected void setSelectionTarget(final Group target) {
        this.selectionTarget = target;
    }
}
