package unnamed;

/**
 * A track whose statistics include its volume and trim (in instrument mode).
 */
public interface VolumeTrack extends TrackInfo {
    double getVolume();

    double getTrim();
}
