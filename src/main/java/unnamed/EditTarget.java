package unnamed;

/**
 * The part of a clip that an edit changes: its start edge, its end edge or the whole clip.
 */
public enum EditTarget {

    START_EDGE,
    END_EDGE,
    BODY
}
