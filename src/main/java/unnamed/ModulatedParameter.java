package unnamed;

/**
 * Marker interface combining a value source and a modulation source.
 */
public interface ModulatedParameter extends ValueSource, ModulationSource
{
    /** The position nearest target that the parameter allows (without overlapping its neighbours unless allowed). */
    double adjustPosition(double target, boolean allowOverlap);

    double positionAt(double position, boolean displayPosition);

    /** Moves the parameter's event to the position; returns where it ends up. */
    double setPosition(double position, boolean displayPosition);

    /** The value target the parameter writes to. */
    ValueTarget getTarget();

    TimelineContext getTimeline();

    /** The contexts the parameter's values resolve in: its timeline, and the shared root. */
    default TimelineContextBinding getParameterBinding()
    {
        return new TimelineContextBinding(getTimeline());
    }

    NoteClipModel getClipModel();

    ValueType getValueType();

    TimelineItem getReferenceItem();

    ItemFilter getActiveAutomationItem();

    ItemFilter getDefaultAutomationItem();

    java.util.List getEvents();

    java.util.List getPoints();

    /** The source of the parameter's events, or null. */
    Object getSource();

    Object getValue();

    Object getDefault();

    /** The index at which an event inserted at time goes. */
    int indexAtTime(double time);

    /** The curve at the value, or null. */
    Object getCurveAt(double value);

    /** The parameter's facet of the type, or null. */
    <T> T getAdapter(Class<T> type);

    <T> T getExtension(Class<T> type);

    <T> T findOfClass(Class<T> type);

    /** Shows an inserted event moved by the deltas, without changing the events. */
    void previewInsert(double timeDelta, double valueDelta, double curveDelta);

    void commitInsert();

    void rollbackInsert();

    /** Moves the notes by the drag from start to position, relative to the item, through the filter. */
    void applyEdit(double start, double position, java.util.List notes, TimelineItem item, ItemFilter filter);

    /**
     * Inserts a point (time, value, curve) into the parameter's events at its place in time and
     * returns it as an event; the editor is the one the insert is made through.
     */
    default ValueEvent insertEvent(double time, double value, double curve, EventEditor editor)
    {
        final double[] point = {time, value, curve};
        final java.util.List events = getEvents();
        events.add(Math.max(0, Math.min(indexAtTime(time), events.size())), point);
        return new ValueEvent()
        {
            @Override
            public double getTime()
            {
                return point[0];
            }

            @Override
            public Object getValue()
            {
                return point[1];
            }

            @Override
            public double getNormalizedValue()
            {
                return point[1];
            }
        };
    }

    /** The position at a time of the parameter (positionAt, under the name the clipboard device calls). */
    default double toValue(double time, boolean displayPosition)
    {
        return positionAt(time, displayPosition);
    }

    /** The position of the index (a note or event index of the clip), as positionAt gives it. */
    default double toPosition(int index, boolean displayPosition)
    {
        return positionAt(index, displayPosition);
    }
}
