package unnamed;

/**
 * The audio that a sample reference plays, such as a sample buffer.
 */
public interface SampleSource {

    /** The length of the audio. */
    int getLength();
}
