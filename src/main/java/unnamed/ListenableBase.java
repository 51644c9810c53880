/*
 * Keeps an ordered list of event listeners and notifies each of them, in the order added, with
 * itself as the event. registerOnce hands a DeferredNotification for this object to the
 * application instance only while registered is false, then sets it. Equality with a
 * ListenableItem compares keys by reference, and is identity otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ListenableBase implements Listenable {

    @Override
    public boolean equals(final Object o) {
        if (o instanceof ListenableItem) {
            return this.getKey() == ((Listenable) o).getKey();
        }
        return super.equals(o);
    }

    public boolean isPresent() {
        return this.getKey() != null;
    }

    @Override
    public void addListener(final EventListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        this.listeners.remove(listener);
    }

    protected void registerOnce() {
        if (!this.registered) {
            this.registered = true;
            com.drarovan.flt.app.StudioApplication.getInstance().register(new DeferredNotification(this));
        }
    }

    protected void notifyListeners() {
        for (final EventListener listener : (List<EventListener>) this.listeners) {
            listener.eventOccurred(this);
        }
    }

    private final List listeners;
    protected boolean registered;

    public ListenableBase() {
        this.listeners = new ArrayList();
    }
}
