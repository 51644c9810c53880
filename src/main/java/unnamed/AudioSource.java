package unnamed;

/**
 * The audio that an audio event plays.
 */
public interface AudioSource {

    String getName();

    Object getSource();

    /** The analysis of the audio, or null while there is none. */
    com.drarovan.flt.sample_analysis.AudioAnalysis getAnalysis();

    boolean isReady();

    Project getProject();

    /** The length of the audio, in seconds. */
    double getLength();
}
