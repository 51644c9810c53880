package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Markers of a project's timeline that the pencil adds to (its cue markers, its time signature
 * markers): they lie in the root timeline context, the pencil's drags on them are committed through
 * their own edit session, and their observers are told of each change.
 */
public abstract class TimelineMarkers<T> implements TimelineContext
{
    protected final Project project;
    protected final Observers observers = new Observers();
    private final EditSession session = new EditSession();

    protected TimelineMarkers(final Project project)
    {
        this.project = project;
    }

    /** The number of markers. */
    public abstract int size();

    /** The marker at the index, in the order of their times. */
    public abstract T getItem(int index);

    /** The markers lie in the root timeline context, and take the group and peer from there. */
    @Override
    public TimelineContext getParent()
    {
        return TimelineContext.INSTANCE;
    }

    /** The session the pencil's drags on the markers are committed through. */
    @Override
    public EditSession getEditSession()
    {
        return session;
    }

    /** A time's value is the time itself: a pencil drawn along the lane draws at the times it passes. */
    @Override
    public ValueRange getValueRange()
    {
        return new ValueRange(0.0, Double.MAX_VALUE, 0.0, null, null)
        {
            @Override
            public double startOf(final double time)
            {
                return time;
            }

            @Override
            public double endOf(final double time)
            {
                return time;
            }
        };
    }

    @Override
    public ValueRange getViewRange()
    {
        return getValueRange();
    }

    @Override
    public Group getGroup()
    {
        return getParent().getGroup();
    }

    @Override
    public Device2 getPeerContext()
    {
        return getParent().getPeerContext();
    }

    /** The observers of the markers, told of each change (the ruler's layers and the lanes repaint then). */
    protected final class Observers implements MessageList<T>
    {
        private final List<BooleanValue2> listening = new ArrayList<>();

        @Override
        public int size()
        {
            return TimelineMarkers.this.size();
        }

        @Override
        public T get(final int index)
        {
            return TimelineMarkers.this.getItem(index);
        }

        @Override
        public boolean isListenable()
        {
            return true;
        }

        @Override
        public void addObserver(final BooleanValue2 observer)
        {
            listening.add(observer);
            observer.addedAsListenerTo(this);
        }

        @Override
        public void removeObserver(final BooleanValue2 observer)
        {
            if (listening.remove(observer))
            {
                observer.aboutToRemoveAsListenerFrom(this);
            }
        }

        void changed()
        {
            for (final BooleanValue2 observer : new ArrayList<>(listening))
            {
                observer.valueChanged(true);
            }
        }
    }
}
