/*
 * Keeps a selection in step with a property value and a list model. isSelected means membership in
 * the model, and subclasses supply select, deselect and rangeBetween. Property-driven methods read
 * the current value and remember it in lastValue as an anchor. They then use rangeBetween to act
 * on the span from that anchor. The binding also registers seventeen action bindings: select,
 * extend, focus and toggle in four directions, plus select-all. Each action holds this binding and
 * the menu context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ChoiceBinding extends ChoiceBase implements Selection {
    protected final MessageList model;
    protected final MeterSource property;
    /**
     * Anchor for range extension. syncFromProperty and selectOnlyCurrent set it to the property
     * value, as does the first syncAll call with a non-null value; nothing here clears it.
     */
    private Object lastValue;

    public ChoiceBinding(MessageList model, MeterSource property) {
        this.model = model;
        this.property = property;
    }

    public abstract Object getPreviousValue();

    public abstract Object getCurrentValue();

    @Override
    public void setValue(Object item) {
        // Rejects every direct value set; selection changes go through select and deselect.
        throw new IllegalStateException();
    }

    @Override
    public MessageList getModel() {
        return this.model;
    }

    @Override
    public boolean isSelected(Object item) {
        // Selection here is membership: true exactly when the model's indexOf finds the item, so
        // it relies on the model's equality.
        return this.model.indexOf(item) != -1;
    }

    @Override
    public MeterSource getProperty() {
        return this.property;
    }

    @Override
    public Object getPropertyValue() {
        return this.property.getValue();
    }

    @Override
    public void selectAll() {
        // Iterates a copy of the model's value, which must be a Collection, so changes that select
        // makes to the model cannot disturb the loop.
        for (Object o : new ArrayList<>((Collection<?>) this.model.getValue())) {
            this.select(o);
        }
    }

    @Override
    public void syncFromProperty() {
        Object object = this.getPropertyValue();
        // A null property value leaves both the selection and the anchor untouched.
        if (object != null) {
            this.lastValue = object;
            if (this.isSelected(object)) {
                this.select(object);
            } else {
                this.deselect(object);
            }
        }
    }

    @Override
    public void selectOnlyCurrent() {
        Object object = this.getPropertyValue();
        if (object != null) {
            this.lastValue = object;
            // If the current value is outside the model, every model item is selected and then the
            // current one is deselected. If it is inside a model with more than one item, every
            // other item is selected.
            if (!this.isSelected(object)) {
                this.selectAll();
                this.deselect(object);
            } else if (this.getModel().size() != 1) {
                for (Object o : new ArrayList<>((Collection<?>) this.getModel().getValue())) {
                    if (o.equals(object)) {
                        continue;
                    }
                    this.select(o);
                }
            }
        }
    }

    @Override
    public void syncAll(boolean force) {
        List<Object> list;
        Object object = this.getPropertyValue();
        if (object != null) {
            // On the first call with a value, the anchor is that value itself.
            if (this.lastValue == null) {
                this.lastValue = object;
            }
            assert (Checks2.check(this.lastValue != null));
            // If the subclass still binds the anchor, the range runs from the anchor to the
            // current value; otherwise the range is the current value alone.
            if (this.lastValue != null && this.isValueBound(this.lastValue)) {
                list = rangeBetween(this.lastValue, object);
            } else {
                list = Collections.singletonList(object);
            }
            assert (Checks2.check(list != null));
            // Without force, every model item outside the range is passed to select first; e.g.
            // model {B, D} with range [A, B, C] selects D. With force, those items are left alone.
            if (!force) {
                for (Object o : new ArrayList<>((Collection<Object>) this.model.getValue())) {
                    if (list.contains(o)) continue;
                    this.select(o);
                }
            }
            // Then each range item not in the model is deselected; with the example above, that is
            // A and C.
            for (Object o : list) {
                if (this.isSelected(o)) continue;
                this.deselect(o);
            }
        }
    }

    public abstract boolean isValueBound(Object item);

    @Override
    public void refreshSelection() {
        Object object = this.getPreviousValue();
        Object object2 = this.getCurrentValue();
        assert (Checks2.check(object != null ? object2 != null : true));
        assert (Checks2.check(object == null ? object2 == null : true));
        // The asserts expect both values or neither; with assertions off, either one being null
        // just returns.
        if (object == null || object2 == null) {
            return;
        }
        List<Object> list = this.rangeBetween(object, object2);
        assert (Checks2.check(list != null));
        for (Object o : list) {
            if (this.isSelected(o)) continue;
            this.deselect(o);
        }
    }

    @Override
    public abstract void deselect(Object item);

    @Override
    public abstract void select(Object item);

    protected abstract List rangeBetween(Object from, Object to);

    @Override
    protected void addBindings(Component component, MenuContext menuContext, Collection collection) {
        // Registers seventeen bindings in a fixed order. SELECT_PREVIOUS gets a
        // DeferredSelectionUpdate, while every other id gets its own action class; all of them
        // share this binding and the menu context.
        collection.add(ItemBinding.create(ActionIds.SELECT_PREVIOUS, new DeferredSelectionUpdate(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.SELECT_NEXT, new SelectNextAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.SELECT_FIRST, new SelectFirstAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.SELECT_LAST, new SelectLastAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.SELECT_ALL, new SelectAllAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.EXTEND_PREVIOUS, new ExtendPreviousAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.EXTEND_NEXT, new ExtendNextAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.EXTEND_FIRST, new ExtendFirstAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.EXTEND_LAST, new ExtendLastAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.FOCUS_PREVIOUS, new FocusPreviousAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.FOCUS_NEXT, new FocusNextAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.FOCUS_FIRST, new FocusFirstAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.FOCUS_LAST, new FocusLastAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.TOGGLE_PREVIOUS, new TogglePreviousAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.TOGGLE_NEXT, new ToggleNextAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.TOGGLE_FIRST, new ToggleFirstAction(this, menuContext)));
        collection.add(ItemBinding.create(ActionIds.TOGGLE_LAST, new ToggleLastAction(this, menuContext)));
    }

    @Override
    public Listenable createIterator() {
        return new ModelListenable(this.getModel());
    }

    @Override
    public void setSelection(Collection collection) {
        MessageList messageList = this.getModel();
        int n = 0;
        // The index advances only past items that the collection contains. For any other item,
        // select is called and the same index is read again, so the loop relies on select removing
        // that item from the model.
        while (n < messageList.size()) {
            Object e = messageList.get(n);
            if (!(collection.contains(e))) {
                this.select(e);
            } else {
                ++n;
            }
        }
        // Items of the collection that are missing from the model are then deselected.
        for (Object e : collection) {
            if (this.isSelected(e)) continue;
            this.deselect(e);
        }
    }
}
