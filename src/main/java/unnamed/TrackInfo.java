package unnamed;

/**
 * What a timeline item knows of its track.
 */
public interface TrackInfo {
    TimeSettings getTimeSettings();
}
