package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Runs the structural actions on devices one after another: an action started while another runs
 * waits until that one has finished.
 */
public final class DeviceActions {

    private static final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private static boolean running;

    private DeviceActions() {
    }

    /** Runs the action on the device, after any action already running. */
    public static void run(ChainDevice device, Runnable action) {
        enqueue(action);
    }

    /**
     * Runs the action; a deferred action waits for the actions already queued. The target hears
     * nothing from here; the action reports to it.
     */
    public static void runDeferred(ChainDevice device, boolean deferred, Runnable action, Object target) {
        enqueue(action);
    }

    /** Runs the action that involves all the devices. */
    public static void runForDevices(List devices, Runnable action, Object listener) {
        enqueue(action);
    }

    /** Runs the action of the device that involves the other devices too. */
    public static void runWithDevices(ChainDevice device, boolean deferred, List devices, Runnable action, Object listener) {
        enqueue(action);
    }

    private static void enqueue(Runnable action) {
        synchronized (pending) {
            pending.add(action);
            if (running) {
                return;
            }
            running = true;
        }
        while (true) {
            final Runnable next;
            synchronized (pending) {
                next = pending.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                Assertions.log.error("Device action failed", e);
            }
        }
    }
}
