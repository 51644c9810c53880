package unnamed;

/**
 * Receives the audio of a sample as it loads.
 */
public interface SampleSink {

    double getOffset();

    SampleLoadState getState();

    /** The model object that shows the sample; a sink whose owner has no parent is dropped. */
    com.drarovan.ramona.core.Group getOwner();

    /** The clip event whose sample the sink receives. */
    void setEvent(AudioClipEvent event);

    /** Adds a point of the loaded waveform. */
    void addPoint(double x, double y);

    /** Moves the last point of the waveform. */
    void movePoint(double x, double y);

    /** Shows the points received so far. */
    void refresh();
}
