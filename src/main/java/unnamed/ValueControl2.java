/*
 * Boolean value in the model tree, kept in one field. Every change goes setValue, setValueChecked,
 * setValueInternal: setValue records the change, and setValueInternal applies it only if the value
 * differs, then runs the hook and fires the listeners. Listeners live in one static map shared by
 * all instances and keyed by instance; an entry is created on the first add and dropped when its
 * last listener goes or the value is disposed.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.FieldRef;
import com.drarovan.ramona.core.Group;
import java.util.HashMap;

/**
 * 
 *         Group holding a boolean value, with change recording and
 *         value listeners.
 * 
 */

public abstract class ValueControl2 extends Group implements BooleanValue, ValueControlModel
{
    /**
     * Starts false; initValue sets the same default without recording a change or notifying
     * anyone.
     */
    protected boolean value = false;
    // Change support per instance, created when the first listener is added
    private static HashMap listenerMap;    

    protected ValueControl2() {
    }

    protected final void onInit() {
    }

    @Override
    public void dispose() {
        assert ModelAssert.isTrue(!isDisposed());
        // Drops this instance's listeners from the shared map so a disposed value is not kept by
        // it.
        if (listenerMap != null) {
            listenerMap.remove(this);
        }
        super.dispose();
    }

    public ProjectDocumentView asEditable() {
        return (ProjectDocumentView) ToggleDescriptor.INSTANCE.resolve((Context2) (ProjectDocumentView) this);
    }

    public ToggleDescriptor getFactory() {
        return ToggleDescriptor.INSTANCE;
    }

    @Override
    public FieldRef getValueRef() {
        assert ModelAssert.isTrue(isAccessible());
        return new FieldRef(this, getFactory().getValueField());
    }

    public boolean getValue()
    {
        assert ModelAssert.isTrue(isAccessible());
        return value;
    }

    public final void setValue(boolean newValue)
    {
        assert ModelAssert.isTrue(isAccessible());

        // With no recorder the value is still set, only without being recorded.
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null) {
            recorder.recordChange(getValueRef(), Boolean.valueOf(newValue));
        }
        // The change is recorded before it is applied, and finish is called only after the
        // listeners have run.
        setValueChecked(newValue);
        if (recorder != null) {
            recorder.finish();
        }
    }

    protected void setValueChecked(boolean newValue)
    {
        assert ModelAssert.isTrue(isAccessible());
        setValueInternal(newValue);
    }

    protected void setValueInternal(boolean newValue)
    {
        assert ModelAssert.isTrue(isAccessible());
        // Setting the value it already has does nothing: no notice, no hook, no listener call.
        if (newValue != value) {
            // The field notice is sent before the field is assigned, while value still holds the
            // old state.
            notifyFieldChange(getFactory().getValueField(), this, newValue);
            boolean oldValue = value;
            value = newValue;

            // Subclasses see the new value in the field and get the old one as argument, before
            // listeners are called.
            onValueChanged(oldValue);

            if (listenerMap != null) {
                ChangeSupport support = 
                        (ChangeSupport) listenerMap.get(this);
                if (support != null) {
                    support.fireValueChanged(getValueRef(), newValue, oldValue);
                }
            }
        }
    }

    protected void onValueChanged(boolean oldValue) {
        assert ModelAssert.isTrue(isAccessible());
    }

    public void addValueListener(ValueListener listener) {
        assert ModelAssert.isTrue(listener != null);
        assert ModelAssert.isTrue(isAccessible());
        assert ModelAssert.isTrue(!isDisposed());
        // The shared map is made on the first add by any instance, and one ChangeSupport is made
        // per instance the first time it gets a listener.
        if (listenerMap == null) {
            listenerMap = new HashMap();
        }
        ChangeSupport support = 
                (ChangeSupport) listenerMap.get(this);
        if (support == null) {
            support = new ChangeSupport();
            listenerMap.put(this, support);
        }
        support.addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        assert ModelAssert.isTrue(isAccessible());
        assert ModelAssert.isTrue(listenerMap != null);
        if (listenerMap != null) {
            ChangeSupport support =
                    (ChangeSupport) listenerMap.get(this);
            if (support != null) {
                support.removeListener(listener);
                // An instance's entry is removed when its last listener goes, so getting one again
                // goes through the creation step in addValueListener.
                if (support.getListenerCount() == 0) {
                    listenerMap.remove(this);
                }
            }
        }
    }

    @Override
    public Group asGroup() {
        return asEditable();
    }

    @Override
    public TextContext getGroupType() {
        return getFactory();
    }

    @Override
    public Context2 asContext() {
        return asEditable();
    }

    @Override
    public ContextType getContextType() {
        return getFactory();
    }

    @Override
    public Object clone() {
        return asEditable();
    }

    /** The value as a {@link BooleanValue}. */
    @Override
    public boolean getBoolValue() {
        return getValue();
    }

    @Override
    public void setBoolValue(boolean value) {
        setValue(value);
    }

    /** Gives a new value its default, false, without recording a change. */
    protected void initValue() {
        this.value = false;
    }

    /** Ends the creation of a new value: from now on it is valid. */
    public void onCreated() {
        finishCreation();
    }

    /** The value itself when it is of the type, else its nearest ancestor that is, or null. */
    public Object findObjectOfClass(Class type) {
        // Checks this value first, so a match on itself is found before any ancestor.
        return type.isInstance(this) ? this : findAncestor(type);
    }

    /** The group at the top of the tree this value is in (the value itself while it has no parent). */
    public Group getRootNode() {
        // Climbs parent links until one is null; a value without a parent is its own root.
        Group root = this;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }
}
