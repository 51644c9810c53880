package unnamed;

/**
 * The markers of a sample that a sample lane draws, as a table with one row per marker: column 0
 * holds the marker's time, column 1 its channel. Registered listeners hear when the markers
 * change, while the observer is active.
 */
public interface SampleMarkerSource {

    RampSource.Observer getObserver();

    /** The number of markers. */
    int getCount();

    /** The value in the column of the marker's row. */
    float getValue(int row, int column);

    void register(EventListener listener);

    void unregister(EventListener listener);
}
