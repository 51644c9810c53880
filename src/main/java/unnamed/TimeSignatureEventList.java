package unnamed;

/**
 * A time signature event list, as the timeline code reads it.
 */
public interface TimeSignatureEventList {
    int getCount();

    TimeSignatureEvent getItem(int index);

    Object getListenerSet();

    double[] getTimes();

    boolean isReadOnly();
}
