/*
 * Keeps one application-wide list of listeners, and notifyChanged hands the changed device to each
 * listener in the order it was added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Tells the listeners of the whole application that the settings of a device changed.
 */
public final class DeviceChangeNotifier {

    private static final DeviceChangeNotifier INSTANCE = new DeviceChangeNotifier();

    private final List<Consumer<Object>> listeners = new ArrayList<>();

    private DeviceChangeNotifier() {
    }

    public static DeviceChangeNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(Consumer<Object> listener) {
        listeners.add(listener);
    }

    public void notifyChanged(Object device) {
        // Iterates over a copy, so a listener added during notification causes no
        // ConcurrentModificationException and is first called on the next notification.
        for (Consumer<Object> listener : new ArrayList<>(listeners)) {
            listener.accept(device);
        }
    }
}
