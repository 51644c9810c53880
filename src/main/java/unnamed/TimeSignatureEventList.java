package unnamed;

/**
 * A time signature event list, as the timeline code reads it.
 */
public interface TimeSignatureEventList extends TimelineContext {
    /** The number of events. */
    int size();

    /** The number of events, as the timeline widgets count them. */
    default int getCount() {
        return size();
    }

    TimeSignatureEvent getItem(int index);

    /** The observers told about changes of the list. */
    MessageList getListenerSet();

    double[] getTimes();

    boolean isReadOnly();
}
