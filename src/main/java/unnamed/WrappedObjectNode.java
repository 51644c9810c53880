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
    /** The setting the node follows (addItem), or null while it holds a value of its own. */
    private Listenable followed;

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
        if (followed != null) {
            followed.setValue(value);
        } else {
            super.set(value);
        }
        if (old != value) {
            for (final EventListener listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(value);
            }
        }
    }

    /**
     * Follows the setting given (a slot container's key map follows its track's note colour mode):
     * the node's value is then the setting's, and setting the node sets it; null gives the node its
     * own value back.
     */
    @Override
    public void addItem(final Object item)
    {
        followed = (Listenable) item;
    }

    @Override
    public Object get()
    {
        return followed != null ? followed.getValue() : super.get();
    }

    @Override
    public Object getValue()
    {
        return get();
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
