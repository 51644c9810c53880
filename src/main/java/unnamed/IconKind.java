package unnamed;

/**
 * Which notes a track's note view shows, chosen by icon.
 */
public enum IconKind {
    USED_AND_NAMED_NOTES, ALL_NOTES
}
