package unnamed;

/**
 * A track whose statistics include its send level (in send mode).
 */
public interface SendTrack extends TrackInfo {
    double getSendLevel();
}
