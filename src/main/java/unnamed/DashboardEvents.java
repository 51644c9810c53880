/*
 * Runs each registered listener, in the order they were added, whenever notifyOpened is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the dashboard is opened.
 */
public final class DashboardEvents {

    private static final List<Runnable> listeners = new ArrayList<>();

    private DashboardEvents() {
    }

    public static void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public static void notifyOpened() {
        // Loops over a copy, so listeners added while notifying don't disturb the loop; they run
        // from the next call.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
