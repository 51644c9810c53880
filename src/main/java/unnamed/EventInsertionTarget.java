package unnamed;

/**
 * Something events can be inserted into interactively: an insertion begins at a point, follows
 * the pointer and is committed or cancelled.
 */
public interface EventInsertionTarget {
    EventNode createEventNode(double time, double value, double slope, PresetCollection parentCollection);

    CurveNode beginInsertEvent(double time, double value, double slope, RenderSink sink);

    void updateInsertEvent(double time, double value, double slope);

    void commitInsertEvent();

    void cancelInsertEvent();
}
