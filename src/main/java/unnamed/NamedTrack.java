package unnamed;

/**
 * A track as the items on it know it by name: a note's track, or the track a timeline item knows.
 */
public interface NamedTrack {
    String getName();
}
