package unnamed;

/**
 * An owner track, as the timeline code reads it.
 */
public interface OwnerTrack {
}
