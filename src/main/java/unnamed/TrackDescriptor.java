package unnamed;

/**
 * What describes a track container: its type.
 */
public interface TrackDescriptor {
}
