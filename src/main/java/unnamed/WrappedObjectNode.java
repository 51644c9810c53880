package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Object node that wraps its subject in an ObjectHandle. Its value is observable: listeners hear
 * each change of it.
 */
public class WrappedObjectNode extends ObjectNode implements MeterSource
{
    private final List<EventListener> listeners = new ArrayList<>();

    public WrappedObjectNode (final Object object)
    {
        super (new SubjectHandle (object));
    }


    public WrappedObjectNode (final Object subject, final Object object)
    {
        super (new SubjectHandle (subject), object);
    }

    @Override
    public void set(final Object value)
    {
        final Object old = get();
        super.set(value);
        if (old != value) {
            for (final EventListener listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(value);
            }
        }
    }

    @Override
    public void setValue(final Object value)
    {
        set(value);
    }

    @Override
    public boolean isSettable()
    {
        return true;
    }

    @Override
    public boolean isObservable()
    {
        return true;
    }

    @Override
    public void addListener(final EventListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener)
    {
        listeners.remove(listener);
    }
}
