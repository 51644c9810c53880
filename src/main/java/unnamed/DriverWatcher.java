package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps, per driver id, the listeners that hear when that driver's definition is (re)loaded, and
 * hands each load result to them.
 */
public class DriverWatcher {

    private final Map<String, List<DriverListener>> listeners = new HashMap<>();

    public synchronized void addListener(String driverId, DriverListener listener) {
        listeners.computeIfAbsent(driverId, k -> new ArrayList<>()).add(listener);
    }

    public synchronized void removeListener(String driverId, DriverListener listener) {
        final List<DriverListener> list = listeners.get(driverId);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty())
                listeners.remove(driverId);
        }
    }

    private synchronized List<DriverListener> listenersOf(DriverDefinition definition) {
        final List<DriverListener> list = listeners.get(definition.getId());
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The driver's definition was loaded. */
    public void loaded(DriverDefinition result) {
        for (DriverListener l : listenersOf(result))
            l.onSuccess(result);
    }

    /** The driver's definition could not be loaded. */
    public void failed(DriverDefinition master) {
        for (DriverListener l : listenersOf(master))
            l.onFailure(master);
    }

    /** The driver's definition was loaded again: master is the one in use, result the new one. */
    public void reloaded(DriverDefinition master, DriverDefinition result) {
        for (DriverListener l : listenersOf(master))
            l.onComplete(master, result);
    }

    /** Loading the driver's definition broke with t. */
    public void error(DriverDefinition master, Throwable t) {
        for (DriverListener l : listenersOf(master))
            l.onError(master, t);
    }
}
