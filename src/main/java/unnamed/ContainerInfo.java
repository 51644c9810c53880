package unnamed;

/**
 * What a track container reports about itself: its device name, vendor, category and version.
 */
public interface ContainerInfo {
}
