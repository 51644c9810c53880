package unnamed;

/**
 * Receives the audio of a sample as it loads.
 */
public interface SampleSink {

    double getOffset();

    SampleLoadState getState();
}
