/*
 * Holds two observable values on a parameter: a small integer clamped to 2..8 and a float array.
 * Each value follows the same path. The public setter records the change with the current
 * ChangeRecorder if there is one, and the apply method adjusts the input. The store method then
 * skips unchanged input, calls notifyBeforeChange, swaps the field, runs a subclass hook with the
 * old value and finally fires listeners. Listeners live in two static maps keyed by instance, so
 * all instances share the maps and each instance has at most one ListenerSupport per kind.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.FloatArrayEvent;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ParamEvent;

import java.util.HashMap;

public abstract class AbstractIndexedParam extends ParamBase implements Valued {

    /**
     * Starts at 0, below the 2..8 range that storeValue enforces; setRaw and direct subclass
     * writes bypass that range.
     */
    protected byte value = 0;
    protected float[] values = null;

    protected AbstractIndexedParam() {
    }

    /**
     * Sets both fields directly, with no clamping, change check, recording or listener calls; an
     * int outside the byte range wraps, so 300 becomes 44.
     */
    protected final void setRaw(int i, float[] newValues) {
        this.value = (byte) i;
        this.values = newValues;
    }

    @Override
    public void dispose() {
        assert Assertions.check(!isLocked());
        // Removes this instance's entries from the shared static maps; without this the maps keep
        // the instance and its listeners reachable.
        if (intListeners != null) {
            intListeners.remove(this);
        }
        if (arrayListeners != null) {
            arrayListeners.remove(this);
        }
        super.dispose();
    }

    public ParamView asView() {
        return (ParamView) IndexedParamType.INSTANCE.cast((Context2) (ParamView) this);
    }

    public IndexedParamType getType() {
        return IndexedParamType.INSTANCE;
    }

    public ParamEvent createIntEvent() {
        assert Assertions.check(isInitialized());
        return new ParamEvent(this, getType().getIntKey());
    }

    public int getValue() {
        assert Assertions.check(isInitialized());
        return this.value;
    }

    public final void setValue(int i) {
        assert Assertions.check(isInitialized());
        // The change is recorded with the requested value before it is applied and committed
        // after, so a recorded 12 still stores 8 after clamping.
        ChangeRecorder recorder = ChangeRecorder.current(this);
        if (recorder != null) {
            recorder.record(createIntEvent(), Integer.valueOf(i));
        }
        applyValue(i);
        if (recorder != null) {
            recorder.commit();
        }
    }

    protected void applyValue(int i) {
        assert Assertions.check(isInitialized());
        assert Assertions.check(isInitialized());
        // Clamps into 2..8: 12 stores 8, 0 stores 2, and 5 stays 5.
        storeValue(Math.min(Math.max(i, 2), 8));
    }

    protected void storeValue(int newValue) {
        assert Assertions.check(newValue >= 2);
        assert Assertions.check(newValue <= 8);
        assert Assertions.check(isInitialized());
        // An unchanged value returns before any notification, so listeners fire only on real
        // changes.
        if (newValue == value) {
            return;
        }

        // Called before the field changes, so code reached from it still reads the old value.
        notifyBeforeChange(getType().getIntKey(), this, newValue);

        byte oldValue = this.value;
        this.value = (byte) newValue;

        // The hook runs after the new value is stored and before listeners are told.
        onValueChanged(oldValue);

        if (intListeners != null) {
            ListenerSupport listenerSupport = (ListenerSupport) intListeners.get(this);
            if (listenerSupport != null) {
                listenerSupport.fireValueChanged(createIntEvent(), newValue, oldValue);
            }
        }
    }

    protected void onValueChanged(int i) {
        assert Assertions.check(isInitialized());
    }

    public void addIntListener(EventListener listener) {
        assert Assertions.check(listener != null);
        assert Assertions.check(isInitialized());
        assert Assertions.check(!isLocked());

        // The map is created lazily when the first listener is added to any instance.
        if (intListeners == null) {
            intListeners = new HashMap();
        }

        ListenerSupport listenerSupport = (ListenerSupport) intListeners.get(this);
        if (listenerSupport == null) {
            listenerSupport = new ListenerSupport();
            intListeners.put(this, listenerSupport);
        }

        listenerSupport.addListener(listener);
    }

    public void removeIntListener(EventListener listener) {
        assert Assertions.check(isInitialized());
        // With assertions disabled, removing before any add returns quietly instead of failing.
        assert Assertions.check(intListeners != null);
        if (intListeners == null) {
            return;
        }

        ListenerSupport listenerSupport = (ListenerSupport) intListeners.get(this);
        if (listenerSupport == null) {
            return;
        }

        listenerSupport.removeListener(listener);
        // Dropping an emptied ListenerSupport keeps storeValue from building events when no
        // listeners remain.
        if (listenerSupport.getListenerCount() == 0) {
            intListeners.remove(this);
        }
    }

    public FloatArrayEvent createArrayEvent() {
        assert Assertions.check(isInitialized());
        return new FloatArrayEvent(this, getType().getFloatKey());
    }

    public float[] getValues() {
        assert Assertions.check(isInitialized());
        return this.values;
    }

    public final void setValues(float[] newValues) {
        assert Assertions.check(isInitialized());

        ChangeRecorder eventRecorder = ChangeRecorder.current(this);
        if (eventRecorder != null) {
            eventRecorder.record(createArrayEvent(), newValues);
        }
        applyValues(newValues);

        if (eventRecorder != null) {
            eventRecorder.commit();
        }
    }

    protected void applyValues(float[] newValues) {
        assert Assertions.check(isInitialized());
        storeValues(newValues);
    }

    protected void storeValues(float[] newValues) {
        assert Assertions.check(isInitialized());
        assert Assertions.check(newValues != null);

        // Array equals is identity, so only the same array instance is treated as unchanged; a new
        // array with equal contents still notifies.
        if (newValues.equals(values)) {
            return;
        }

        notifyBeforeChange(getType().getFloatKey(), this, newValues);

        float[] oldValues = values;
        // The caller's array is stored as is, not copied, so later edits to it change this value
        // without any event.
        values = (float[]) newValues;
        onValuesChanged(oldValues);

        if (arrayListeners != null) {
            ListenerSupport listenerSupport = (ListenerSupport) arrayListeners.get(this);
            if (listenerSupport != null) {
                listenerSupport.fireValueChanged(createArrayEvent(), newValues, oldValues);
            }
        }
    }

    protected void onValuesChanged(float[] oldValues) {
        assert Assertions.check(isInitialized());
    }

    public void addArrayListener(EventListener listener) {
        assert Assertions.check(listener != null);
        assert Assertions.check(isInitialized());
        assert Assertions.check(!isLocked());

        if (arrayListeners == null) {
            arrayListeners = new HashMap();
        }

        ListenerSupport listenerSupport = (ListenerSupport) arrayListeners.get(this);
        if (listenerSupport == null) {
            listenerSupport = new ListenerSupport();
            arrayListeners.put(this, listenerSupport);
        }

        listenerSupport.addListener(listener);
    }

    public void removeArrayListener(EventListener listener) {
        assert Assertions.check(isInitialized());
        assert Assertions.check(arrayListeners != null);
        if (arrayListeners == null) {
            return;
        }

        ListenerSupport listenerSupport = (ListenerSupport) arrayListeners.get(this);
        if (listenerSupport == null) {
            return;
        }

        listenerSupport.removeListener(listener);
        if (listenerSupport.getListenerCount() == 0) {
            arrayListeners.remove(this);
        }
    }

    @Override
    public ParamOwner getParamOwner() {
        return getType();
    }

    @Override
    public ParamBase getView() {
        return asView();
    }

    @Override
    public TextContext textContext() {
        return getType();
    }

    @Override
    public Context2 context2() {
        return asView();
    }

    @Override
    public Group group() {
        return asView();
    }

    @Override
    public SchemaBase schemaBase() {
        return getType();
    }

    @Override
    public Object clone() {
        return asView();
    }

    /**
     * These maps are static, so one pair of maps serves every instance; entries are keyed by the
     * instance itself.
     */
    private static HashMap intListeners = null;
    private static HashMap arrayListeners = null;

}
