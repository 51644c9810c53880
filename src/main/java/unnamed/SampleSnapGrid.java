package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether positions picked in a sample editor snap to the sample's analysis (its transients and
 * beats). Listeners are told each switch with the new and the old state.
 */
public class SampleSnapGrid {

    private boolean enabled;
    private final List<EventListener> listeners = new ArrayList<>();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        final boolean old = this.enabled;
        this.enabled = enabled;
        if (old != enabled) {
            for (final EventListener listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(new ValuePair3<>(this, enabled, old));
            }
        }
    }

    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }
}
