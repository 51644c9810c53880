package unnamed;

/**
 * Where a popup sits against the side of what it is anchored to.
 */
public enum AnchorAlignment {
    START,
    CENTER,
    END
}
