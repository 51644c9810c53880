package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.SettingsTarget;

/**
 * The display settings of a device: whether its detail panel is expanded. Value listeners hear
 * when it changes; mode listeners when it is set from outside.
 */
public class DisplaySettingsValue extends Group implements SettingsValue, SettingsTarget {
    public boolean expanded;
    private final ChangeSupport listeners = new ChangeSupport();
    private final ChangeSupport modeListeners = new ChangeSupport();

    public DisplaySettingsValue() {
    }

    /** Settings with the detail panel collapsed. */
    public static DisplaySettingsValue createDefault() {
        return new DisplaySettingsValue();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(final boolean value) {
        final boolean old = expanded;
        expanded = value;
        if (old != value) {
            listeners.fireValueChanged(this, value, old);
        }
    }

    /** Sets the value from outside, telling the mode listeners too. */
    public void applyExpanded(final boolean value) {
        final boolean old = expanded;
        setExpanded(value);
        if (old != value) {
            modeListeners.fireValueChanged(this, value, old);
        }
    }

    public void bindListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    public void bindListenerMode(final EventListener listener) {
        modeListeners.addListener(listener);
    }
}
