package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Carries the events posted to the application over to its event thread, in the order they were
 * posted. While a command waits, a later command with the same reduction key is merged into it
 * (ControlSurfaceCommand.reduce) instead of queued again.
 */
public final class EventBus {
    private final Consumer<Runnable> eventThread;
    private final List<AppEvent> pending = new ArrayList<>();
    private final List<EventListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** eventThread runs a task on the application's event thread. */
    public EventBus(final Consumer<Runnable> eventThread) {
        this.eventThread = eventThread;
    }

    public void post(final AppEvent event) {
        boolean schedule;
        synchronized (this) {
            if (event instanceof ControlSurfaceCommand) {
                final Object key = ((ControlSurfaceCommand) event).getReductionKey();
                if (key != null) {
                    for (final AppEvent waiting : this.pending) {
                        if (waiting instanceof ControlSurfaceCommand
                                && key.equals(((ControlSurfaceCommand) waiting).getReductionKey())) {
                            ((ControlSurfaceCommand) waiting).reduce((Event) event);
                            return;
                        }
                    }
                }
            }
            this.pending.add(event);
            // Only the first waiting event schedules a dispatch; later ones ride along with it.
            schedule = this.pending.size() == 1;
        }
        if (schedule) {
            this.eventThread.accept(this::dispatch);
        }
    }

    private void dispatch() {
        final List<AppEvent> events;
        synchronized (this) {
            events = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (final AppEvent event : events) {
            if (event instanceof ControlSurfaceCommand) {
                ((ControlSurfaceCommand) event).execute();
            }
            for (final EventListener listener : this.listeners) {
                listener.eventOccurred(event);
            }
        }
    }

    /** The listener is told of each event the bus dispatches, after any command has run. */
    public void addListener(final EventListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(final EventListener listener) {
        this.listeners.remove(listener);
    }
}
