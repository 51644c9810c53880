package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of one value and sends each of them a {@link ValuePair3} of the new and the
 * old value when it changes. The list is created with the first listener.
 */
public class ChangeSupport extends com.drarovan.ramona.core.Group implements ListenerHost {

    protected List<EventListener> mListeners;

    public void addListener(EventListener listener) {
        if (mListeners == null)
            mListeners = new ArrayList<EventListener>();
        mListeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        if (mListeners != null)
            mListeners.remove(listener);
    }

    public int getListenerCount() {
        return mListeners == null ? 0 : mListeners.size();
    }

    /**
     * Tells every listener that the value named by source went from oldValue to newValue. A
     * listener may remove itself while it is told.
     */
    public void fireValueChanged(Object source, Object newValue, Object oldValue) {
        if (mListeners == null || mListeners.isEmpty())
            return;
        final ValuePair3 event = new ValuePair3(source, newValue, oldValue);
        for (EventListener listener : new ArrayList<EventListener>(mListeners))
            listener.eventOccurred(event);
    }
}
