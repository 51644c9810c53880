package unnamed;

/**
 * What a timeline item knows of its track.
 */
public interface TrackInfo extends NamedTrack {
    TimeSettings getTimeSettings();

    /** The track's name. */
    String getName();

    /** The track's meter level, loudness and pan, as the statistics average them. */
    double getLevel();

    double getLoudness();

    double getPan();
}
