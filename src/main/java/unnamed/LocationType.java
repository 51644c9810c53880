package unnamed;

/**
 * Whether a folder of a library entry is one of its own or one it shares with other entries.
 */
public enum LocationType {
    PRIMARY,
    SECONDARY
}
