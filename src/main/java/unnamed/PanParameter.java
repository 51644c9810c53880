package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pan of one mixer channel as a pan slider shows it: the channel's column in the mixer, the
 * normalized position (0 is the centre, 1 a full cell to the left), its modulation, and whether
 * automation drives it. Value and modulation changes are told to value observers; switching
 * automation on or off is told as a {@link ValuePair3} of the new and the old state.
 */
public class PanParameter {
    private final int column;
    private double normalizedValue;
    private double modulation;
    private boolean automationEnabled;
    private final List<EventHandler> valueObservers = new ArrayList<>();
    private final List<EventHandler> modulationObservers = new ArrayList<>();
    private final List<EventListener> automationListeners = new ArrayList<>();
    private final Target target = new Target();

    public PanParameter(final int column) {
        this.column = column;
    }

    /** The channel's column in the mixer. */
    public int getColumn() {
        return column;
    }

    public double getNormalizedValue() {
        return normalizedValue;
    }

    public void setNormalizedValue(final double value) {
        final double old = normalizedValue;
        normalizedValue = value;
        if (old != value) {
            fire(valueObservers, new ValuePair3<>(this, value, old));
        }
    }

    public double getModulation() {
        return modulation;
    }

    public void setModulation(final double amount) {
        final double old = modulation;
        modulation = amount;
        if (old != amount) {
            fire(modulationObservers, new ValuePair3<>(this, amount, old));
        }
    }

    public boolean isAutomationEnabled() {
        return automationEnabled;
    }

    public void setAutomationEnabled(final boolean enabled) {
        final boolean old = automationEnabled;
        automationEnabled = enabled;
        if (old != enabled) {
            fire(automationListeners, new ValuePair3<>(this, enabled, old));
        }
    }

    /** The value that the pan sets, as it stands now. */
    public Target getTarget() {
        return target;
    }

    public void addValueObserver(final EventHandler observer) {
        valueObservers.add(observer);
    }

    public void removeValueObserver(final EventHandler observer) {
        valueObservers.remove(observer);
    }

    public void addModulationObserver(final EventHandler observer) {
        modulationObservers.add(observer);
    }

    public void removeModulationObserver(final EventHandler observer) {
        modulationObservers.remove(observer);
    }

    public void addAutomationListener(final EventListener listener) {
        automationListeners.add(listener);
    }

    public void removeAutomationListener(final EventListener listener) {
        automationListeners.remove(listener);
    }

    private static void fire(final List<? extends EventListener> listeners, final Object event) {
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(event);
        }
    }

    /** The value in the pan's own unit, modulation included. */
    protected double getRawValue() {
        return normalizedValue + modulation;
    }

    /** The target of the pan: its current value, modulation included. */
    public final class Target {
        public Reading getCurrent() {
            return new Reading(getRawValue());
        }
    }

    /** One reading of the pan's value. */
    public static final class Reading {
        private final double raw;

        Reading(final double raw) {
            this.raw = raw;
        }

        /** The value in the pan's own unit. */
        public double getRaw() {
            return raw;
        }
    }
}
