package unnamed;

/**
 * The audio that an audio event plays.
 */
public interface AudioSource {

    String getName();

    Object getSource();

    Object getAnalysis();

    boolean isReady();

    Project getProject();

    /** The length of the audio, in seconds. */
    double getLength();
}
