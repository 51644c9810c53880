package unnamed;

/**
 * The data of the steps of a step sequencer: the active steps, each a row of values, with
 * listeners for their changes and an observation that follows them while it runs.
 */
public interface StepData {

    /** The number of rows. */
    int getCount();

    /** The value of column in row index. */
    double getValue(int index, int column);

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** The observation that keeps the data current while the lane shows it. */
    Observation getObservation();

    /** An observation that runs between start and stop. */
    interface Observation {

        void start();

        void stop();
    }
}
