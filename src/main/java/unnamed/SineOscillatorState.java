package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The state of a sine oscillator: whether it runs in high quality. Listeners hear when the
 * setting changes; a write sets it from outside the oscillator.
 */
public class SineOscillatorState extends Group implements com.drarovan.ramona.core.Context2 {
    public boolean highQuality;
    private final ChangeSupport listeners = new ChangeSupport();

    public SineOscillatorState() {
    }

    public static SineOscillatorState create() {
        return new SineOscillatorState();
    }

    public boolean isHighQuality() {
        return highQuality;
    }

    public void setHighQuality(final boolean value) {
        final boolean old = highQuality;
        highQuality = value;
        if (old != value) {
            listeners.fireValueChanged(this, value, old);
        }
    }

    public void writeHighQuality(final boolean value) {
        setHighQuality(value);
    }

    public void setEnumListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    public void updateEnumListener(final EventListener listener) {
        listeners.removeListener(listener);
    }
}
