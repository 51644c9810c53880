package unnamed;

import com.drarovan.flt.packaging.core.PackageWriter;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * An item of a container panel: the items it holds, in order, and the per-item events that ask
 * the panel to lay an item out again, recreate its widget or repaint it. Listeners of the item list
 * and of each event are kept here; observers of the list are told of insertions and removals.
 */
public class ItemHandle extends Group implements Context2, Target {

    List items = new ArrayList();

    private final List<BooleanValue2> itemObservers = new ArrayList<>();
    private final ChangeSupport itemListeners = new ChangeSupport();
    private final ChangeSupport layoutSettingsChangedListeners = new ChangeSupport();
    private final ChangeSupport recreateWidgetListeners = new ChangeSupport();
    private final ChangeSupport repaintItemListeners = new ChangeSupport();
    private Object state;
    private PackageWriter writer;

    public List getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    public Group getItem(final int index) {
        return (Group) items.get(index);
    }

    public int indexOfItem(final Value item) {
        return items.indexOf(item);
    }

    public void insertItem(final Target item, final int index) {
        insertItem(item, index, false);
    }

    /** Inserts the item; a moved item is only reordered, so its listeners are not told again. */
    public void insertItem(final Target item, final int index, final boolean moved) {
        items.add(index, item);
        item.attach(this, this);
        for (final BooleanValue2 observer : new ArrayList<>(itemObservers))
            observer.insertedItems(null, index, 1);
        if (!moved)
            itemListeners.fireValueChanged(this, item, null);
    }

    public void clearItems() {
        final int count = items.size();
        if (count == 0)
            return;
        for (final BooleanValue2 observer : new ArrayList<>(itemObservers))
            observer.aboutToRemoveItems(null, 0, count);
        for (final Object item : new ArrayList(items))
            ((Target) item).attach(null, null);
        items.clear();
        itemListeners.fireValueChanged(this, null, null);
    }

    public void setItemsValue(final BooleanValue2 observer) {
        itemObservers.add(observer);
    }

    public void applyItemsValue(final BooleanValue2 observer) {
        itemObservers.remove(observer);
    }

    public void layoutSettingsChangedForItem(final Value item) {
        layoutSettingsChangedListeners.fireValueChanged(this, item, null);
    }

    public void recreateWidgetForItem(final Value item) {
        recreateWidgetListeners.fireValueChanged(this, item, null);
    }

    public void repaintItem(final Value item) {
        repaintItemListeners.fireValueChanged(this, item, null);
    }

    public void setItemListener(final EventListener listener) {
        itemListeners.addListener(listener);
    }

    public void applyItemListener(final EventListener listener) {
        itemListeners.removeListener(listener);
    }

    public void setLayoutSettingsChangedListener(final EventListener listener) {
        layoutSettingsChangedListeners.addListener(listener);
    }

    public void applyLayoutSettingsChangedListener(final EventListener listener) {
        layoutSettingsChangedListeners.removeListener(listener);
    }

    public void setRecreateWidgetListener(final EventListener listener) {
        recreateWidgetListeners.addListener(listener);
    }

    public void applyRecreateWidgetListener(final EventListener listener) {
        recreateWidgetListeners.removeListener(listener);
    }

    public void setRepaintItemListener(final EventListener listener) {
        repaintItemListeners.addListener(listener);
    }

    public void applyRepaintItemListener(final EventListener listener) {
        repaintItemListeners.removeListener(listener);
    }

    /** Puts back the state saved while the item was being written. */
    public void restore(final Object savedState) {
        this.state = savedState;
    }

    /** The writer the item is being stored with, or null once it is done. */
    public void setWriter(final PackageWriter writer) {
        this.writer = writer;
    }
}
