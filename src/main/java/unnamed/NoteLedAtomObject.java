package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.Group;

/**
 * A note LED atom: how long a lit note stays lit, in milliseconds, and how bright it shines. The
 * listeners registered for each hear its changes.
 */
public class NoteLedAtomObject extends Group implements CoreObject, Context2 {

    private static NoteLedAtomObject defaultObject;

    float holdMilliseconds = 100.0f;
    double intensity;
    private final ListenerSupport holdListeners = new ListenerSupport();
    private final ListenerSupport intensityListeners = new ListenerSupport();

    public NoteLedAtomObject() {
    }

    /** The shared default atom, made on first use. */
    public static synchronized NoteLedAtomObject getDefault() {
        if (defaultObject == null)
            defaultObject = new NoteLedAtomObject();
        return defaultObject;
    }

    public float loadHoldMilliseconds() {
        return holdMilliseconds;
    }

    public void setHoldMilliseconds(float value) {
        final float old = holdMilliseconds;
        holdMilliseconds = value;
        if (old != value)
            holdListeners.fireValueChanged(this, Float.valueOf(value), Float.valueOf(old));
    }

    /** Sets the value as it is read, without telling the listeners. */
    public void assignHoldMilliseconds(float value) {
        holdMilliseconds = value;
    }

    public void setHoldMillisecondsListener(EventListener listener) {
        holdListeners.addListener(listener);
    }

    public void storeHoldMillisecondsListener(EventListener listener) {
        holdListeners.addListener(listener);
    }

    public double loadIntensity() {
        return intensity;
    }

    public void setIntensity(double value) {
        final double old = intensity;
        intensity = value;
        if (old != value)
            intensityListeners.fireValueChanged(this, value, old);
    }

    public void assignIntensity(double value) {
        intensity = value;
    }

    public void setIntensityListener(EventListener listener) {
        intensityListeners.addListener(listener);
    }

    public void assignIntensityListener(EventListener listener) {
        intensityListeners.addListener(listener);
    }
}
