/*
 * Group node holding one int value, with undo recording and change notification. setValue opens a
 * change recorder, records the new value against the node's property handle, then applies it.
 * storeValue writes the field only when the value differs, and in that case notifies the property
 * change, runs the onValueChanged hook and fires the value listeners. Value listeners live in a
 * static map shared by every node and keyed by node, while general listeners sit in an
 * EventSupport owned by each node. Type-level views come from the IntValueNodeType singleton.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.PropertyRef;
import java.util.HashMap;

public abstract class ObservableIntNode extends Group implements ContextSource {
    /**
     * Shared by all nodes and created on the first addValueListener. A node's entry is dropped
     * when its last value listener is removed, or when the node is disposed.
     */
    private static HashMap<ObservableIntNode, ChangeSupport> listeners;
    protected int value;
    protected EventSupport eventSource;

    protected ObservableIntNode() {
        super();
        // -1 is the starting value, so storing -1 first changes nothing and notifies no one.
        value = -1;
    }

    protected final void init() {
    }

    @Override
    public void dispose() {
        assert FloatCore.isCodeGenEnabled(!isDetached());
        if (listeners != null) {
            listeners.remove(this);
        }
        super.dispose();
    }

    public IntValueNode getNode() {
        // The cast throws ClassCastException unless the subclass is an IntValueNode.
        return (IntValueNode) IntValueNodeType.INSTANCE.lookup((Context2) (IntValueNode) this);
    }

    public IntValueNodeType getContext() {
        return IntValueNodeType.INSTANCE;
    }

    @Override
    public PropertyRef createHandle() {
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
        return new PropertyRef(this, getContext().getScrollPositionParam());
    }

    public int getValue() {
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
        return value;
    }

    public final void setValue(int newValue) {
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
        // With no recorder open, the value is applied without being recorded. With one open, the
        // commit comes after storeValue's notifications.
        ChangeRecorder recorder = ChangeRecorder.open(this);
        if (recorder != null) {
            recorder.record(createHandle(), Integer.valueOf(newValue));
        }
        applyValue(newValue);
        if (recorder != null) {
            recorder.commit();
        }
    }

    protected void applyValue(int newValue) {
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
        storeValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void storeValue(int newValue) {
        assert FloatCore.isCodeGenEnabled(newValue >= Integer.MIN_VALUE);
        assert FloatCore.isCodeGenEnabled(newValue <= Integer.MAX_VALUE);
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
        if (newValue != value) {
            // The property change is announced while the field still holds the old value. After
            // that the field is set, the hook gets the old value, and the value listeners get both
            // values; going from 3 to 7 fires (handle, 7, 3).
            notifyChange(getContext().getScrollPositionParam(), this, newValue);
            int oldValue = this.value;
            this.value = newValue;
            onValueChanged(oldValue);
            if (listeners != null) {
                ChangeSupport support = listeners.get(this);
                if (support != null) {
                    support.fireValueChanged(createHandle(), newValue, oldValue);
                }
            }
        }
    }

    protected void onValueChanged(int oldValue) {
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
    }

    public void addValueListener(EventListener listener) {
        assert FloatCore.isCodeGenEnabled(listener != null);
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
        assert FloatCore.isCodeGenEnabled(!isDetached());
        // The map and each node's ChangeSupport are created lazily, so nodes without value
        // listeners cost no map entry.
        if (listeners == null) {
            listeners = new HashMap<ObservableIntNode, ChangeSupport>();
        }
        ChangeSupport support = listeners.get(this);
        if (support == null) {
            support = new ChangeSupport();
            listeners.put(this, support);
        }
        support.addListener(listener);
    }

    public void removeValueListener(EventListener listener) {
        assert FloatCore.isCodeGenEnabled(isOnValidThread());
        assert FloatCore.isCodeGenEnabled(listeners != null);
        if (listeners != null) {
            ChangeSupport support = listeners.get(this);
            if (support != null) {
                support.removeListener(listener);
                // Empty supports are removed so the shared map does not keep entries for nodes
                // without value listeners.
                if (support.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }
    }

    protected void fireChange() {
        fireEvent(new NodeEvent(this));
    }

    protected void fireEvent(NodeEvent e) {
        // The node's own listeners hear the event first, then the visible-changed property is
        // notified with it. With no listeners, only that notification happens.
        if (eventSource != null) {
            eventSource.fireEvent(e);
        }
        notifyChange(getContext().getVisibleChangedParam(), this, e);
    }

    @Override
    public void addListener(EventListener listener) {
        assert FloatCore.isCodeGenEnabled(listener != null);
        if (eventSource == null) {
            eventSource = new EventSupport();
        }
        eventSource.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        assert FloatCore.isCodeGenEnabled(listener != null);
        // Needs addListener to have run first, because eventSource is created only there.
        eventSource.removeListener(listener);
    }

    @Override
    public Group asGroup() {
        return getNode();
    }

    @Override
    public TextContext asTextContext() {
        return getContext();
    }

    @Override
    public Context2 asContext2() {
        return getNode();
    }

    @Override
    public ModelContext asModelContext() {
        return getContext();
    }

    @Override
    public Object clone() {
        return getNode();
    }
}
