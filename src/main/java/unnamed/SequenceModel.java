package unnamed;

/**
 * A sequence model, as the timeline code reads it.
 */
public interface SequenceModel extends TimelineContext, ItemState {
    MessageList getChangeNotifier();

    int getEventCount();

    EventSource getEvents();

    SequenceItem getItem(int index);

    EventSource getOverrideEvents();

    double[] getTimes();

    int size();
}
