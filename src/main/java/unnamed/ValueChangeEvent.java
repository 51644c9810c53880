package unnamed;

import com.drarovan.flt.control_surface.values.AbstractRangedValueProxy;
import com.drarovan.flt.prefs.TakeOverMode;

/**
 * A new value, or a step, that a controller sends to a ranged value. On the document thread a new
 * value is applied at once when asked for, else with take-over; a step is added to the target.
 * It is also the change of a plain value (a setting the preference pages show), as the value's
 * listeners hear it: its new value, with no controller's step to run.
 */
public class ValueChangeEvent extends ControlSurfaceEvent {

    private final AbstractRangedValueProxy proxy;
    private final double value;
    private final boolean immediately;
    private final boolean isIncrement;
    private final int touchId;
    private final Object newValue;

    public ValueChangeEvent(final AbstractRangedValueProxy proxy, final double normalizedValue, final boolean immediately, final int touchId) {
        super(proxy);
        this.proxy = proxy;
        this.value = normalizedValue;
        this.immediately = immediately;
        this.isIncrement = false;
        this.touchId = touchId;
        this.newValue = null;
    }

    /** The change of a plain value to newValue. */
    public ValueChangeEvent(final Object newValue) {
        super(null);
        this.proxy = null;
        this.value = 0;
        this.immediately = false;
        this.isIncrement = false;
        this.touchId = 0;
        this.newValue = newValue;
    }

    public ValueChangeEvent(final AbstractRangedValueProxy proxy, final double increment, final int touchId) {
        super(proxy);
        this.proxy = proxy;
        this.value = increment;
        this.immediately = false;
        this.isIncrement = true;
        this.touchId = touchId;
        this.newValue = null;
    }

    /** The new normalized value, or the step for an increment. */
    public Object getNewValue() {
        return proxy == null ? newValue : Double.valueOf(value);
    }

    public Object getFirst() {
        return getNewValue();
    }

    public int getTouchId() {
        return touchId;
    }

    @Override
    protected void run() {
        if (proxy == null) {
            return;
        } else if (isIncrement) {
            proxy.doIncNormalized(value);
        } else if (immediately) {
            proxy.doSetNormalizedValueImmediately(value);
        } else {
            proxy.doSetNormalizedValueWithTakeOver(value, TakeOverMode.PICKUP, null);
        }
    }
}
