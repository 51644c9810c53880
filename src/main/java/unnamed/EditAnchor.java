package unnamed;

/**
 * The point of a clip that stays put while it is resized or stretched: its start or its end.
 */
public enum EditAnchor {

    START,
    END;

    /** The anchor that an edit of the given edge keeps fixed: the opposite edge. */
    public static EditAnchor opposite(final EditTarget target) {
        return target == EditTarget.START_EDGE ? END : START;
    }
}
