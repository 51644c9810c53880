package unnamed;

/**
 * A track (or a part of one, such as a parameter) that filters and insertion points aim at.
 */
public interface TrackTarget {

    /** The project the target is in. */
    Project getProject();

    /** Whether the target is in the project. */
    default boolean belongsTo(final Project project) {
        return getProject() == project;
    }
}
