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
}
