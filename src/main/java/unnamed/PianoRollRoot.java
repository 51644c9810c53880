package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of a piano roll timeline; its content source is the value the content factory of the piano
 * roll follows.
 */
public class PianoRollRoot extends TimelineRoot
{
    public static final PianoRollRoot INSTANCE = new PianoRollRoot("piano_roll_root", 0);

    protected PianoRollRoot(final String name, final int id)
    {
        super(name, id);
    }

    /** The content shown, as a value that can be bound. */
    public Listenable contentSource()
    {
        return content;
    }

    private final ContentValue content = new ContentValue();

    /** A settable value that tells its listeners of each change. */
    private static final class ContentValue implements Listenable
    {
        private final List<EventListener> listeners = new ArrayList<>();
        private Object value;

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

        @Override
        public boolean isSettable()
        {
            return true;
        }

        @Override
        public Object getValue()
        {
            return value;
        }

        @Override
        public void setValue(final Object value)
        {
            this.value = value;
            for (final EventListener listener : new ArrayList<>(listeners))
            {
                listener.eventOccurred(value);
            }
        }
    }
}
