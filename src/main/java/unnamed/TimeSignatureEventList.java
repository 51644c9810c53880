package unnamed;

/**
 * A time signature event list, as the timeline code reads it.
 */
public interface TimeSignatureEventList extends TimelineContext {
    int getCount();

    TimeSignatureEvent getItem(int index);

    /** The observers told about changes of the list. */
    MessageList getListenerSet();

    double[] getTimes();

    boolean isReadOnly();
}
