package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * A routing context that sends to an audio destination: the bus type it sends on, and the value
 * it sends while it is not connected. Writing a value tells its listeners; storing or applying it
 * does not.
 */
public class AudioDestinationContext extends Group implements Context {

    double unconnectedValue;
    AudioBusType bus;
    private final List<EventListener> valueListeners = new ArrayList<>();
    private final List<EventListener> busListeners = new ArrayList<>();

    public AudioDestinationContext() {
    }

    public double getValue() {
        return unconnectedValue;
    }

    public void writeValue(final double value) {
        if (value != unconnectedValue) {
            unconnectedValue = value;
            for (final EventListener l : new ArrayList<>(valueListeners))
                l.eventOccurred(value);
        }
    }

    public void storeValue(final double value) {
        unconnectedValue = value;
    }

    public void addListener(final EventListener listener) {
        valueListeners.add(listener);
    }

    public void removeListener(final EventListener listener) {
        valueListeners.remove(listener);
    }

    public AudioBusType getBus() {
        return bus;
    }

    public void writeBus(final AudioBusType bus) {
        if (bus != this.bus) {
            this.bus = bus;
            for (final EventListener l : new ArrayList<>(busListeners))
                l.eventOccurred(bus);
        }
    }

    /**
     * Adds a listener of the bus type.
     */
    public void storeBus(final EventListener listener) {
        busListeners.add(listener);
    }

    /**
     * Makes the listener the only listener of the bus type.
     */
    public void setBusListener(final EventListener listener) {
        busListeners.clear();
        busListeners.add(listener);
    }
}
