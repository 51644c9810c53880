package unnamed;

import com.drarovan.ramona.core.BooleanProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * A loop region as its owner keeps it: whether it is on, where it starts and how long it is, in
 * beats. Start and length are values that widgets bind to; the region is its own time range and
 * its own location. As a timeline context it lies in its owner's context and takes the session,
 * ranges, group and peer from there.
 */
public class LoopRegionModel implements LoopRegion, TimeRegion, Location2, TimeMarker
{
    private final Object timeline;
    private final TimelineContext parent;
    private final TimeSettings timeSettings;
    private final Map<String, Object> properties = new HashMap<String, Object>();
    private final BooleanProperty enabled = new BooleanProperty(properties, "enabled");
    private final ValueCell start;
    private final ValueCell length;

    /**
     * A region of the timeline from start for length beats, on as given, in the parent context;
     * timeSettings are those of the owner the loop is shown with, or null when the owner has none.
     */
    public LoopRegionModel(final Object timeline, final TimelineContext parent, final TimeSettings timeSettings,
        final double start, final double length, final boolean on)
    {
        this.timeline = timeline;
        this.parent = parent;
        this.timeSettings = timeSettings;
        this.start = new ValueCell(Double.valueOf(start));
        this.length = new ValueCell(Double.valueOf(length));
        properties.put("enabled", Boolean.valueOf(on));
    }

    @Override
    public boolean isEnabled()
    {
        return Boolean.TRUE.equals(enabled.get());
    }

    @Override
    public BooleanProperty enabled()
    {
        return enabled;
    }

    @Override
    public double getStart()
    {
        return ((Number) start.getValue()).doubleValue();
    }

    @Override
    public double getStartTime()
    {
        return getStart();
    }

    @Override
    public double getPosition()
    {
        return getStart();
    }

    @Override
    public double getTime()
    {
        return getStart();
    }

    @Override
    public double getLength()
    {
        return ((Number) length.getValue()).doubleValue();
    }

    @Override
    public double getDuration()
    {
        return getLength();
    }

    @Override
    public double getEnd()
    {
        return getStart() + getLength();
    }

    @Override
    public TimeRegion range()
    {
        return this;
    }

    @Override
    public TimeRegion getTimeRange()
    {
        return this;
    }

    @Override
    public TimeSettings getTimeSettings()
    {
        return timeSettings;
    }

    /** As the placement of its owner's content: a region places it while it is on. */
    @Override
    public boolean isValid()
    {
        return isEnabled();
    }

    @Override
    public Location2 getLocation()
    {
        return this;
    }

    @Override
    public Object getTimeline()
    {
        return timeline;
    }

    /** The region itself or its timeline, when it is of the type; otherwise null. */
    @Override
    public <T> T getAdapter(final Class<T> type)
    {
        if (type.isInstance(this)) {
            return type.cast(this);
        }
        return type.isInstance(timeline) ? type.cast(timeline) : null;
    }

    /** Listens to every change of the region: on or off, start and length. */
    @Override
    public void addListener(final EventListener listener)
    {
        enabled.addListener(listener);
        addValueListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener)
    {
        enabled.removeListener(listener);
        removeValueListener(listener);
    }

    /** As a marker at its start: its observers hear of every change, as its listeners do. */
    @Override
    public void addObserver(final EventListener observer)
    {
        addListener(observer);
    }

    @Override
    public void removeObserver(final EventListener observer)
    {
        removeListener(observer);
    }

    /** Listens to changes of the start and the length. */
    @Override
    public void addValueListener(final EventListener listener)
    {
        start.addListener(listener);
        length.addListener(listener);
    }

    @Override
    public void removeValueListener(final EventListener listener)
    {
        start.removeListener(listener);
        length.removeListener(listener);
    }

    @Override
    public Listenable start()
    {
        return start;
    }

    @Override
    public Listenable length()
    {
        return length;
    }

    @Override
    public TimelineContext getParent()
    {
        return parent;
    }

    @Override
    public EditSession getEditSession()
    {
        return parent != null ? parent.getEditSession() : null;
    }

    @Override
    public ValueRange getValueRange()
    {
        return parent != null ? parent.getValueRange() : null;
    }

    @Override
    public ValueRange getViewRange()
    {
        return parent != null ? parent.getViewRange() : null;
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup()
    {
        return parent != null ? parent.getGroup() : null;
    }

    @Override
    public Device2 getPeerContext()
    {
        return parent != null ? parent.getPeerContext() : null;
    }
}
