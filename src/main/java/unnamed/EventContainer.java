package unnamed;

/**
 * What holds timeline events, such as a lane of clips; a container that warps time maps the
 * positions of its events through its time mapping.
 */
public interface EventContainer {

    /** The mapping from timeline time to the time of the events, or null when the container does not warp time. */
    TimeMapping getTimeMapping();

    /**
     * Splits the container's events at the position (in the container's time); the raw position is
     * the unmapped timeline time. The selection and completion may be null.
     */
    void split(double position, double rawPosition, com.drarovan.ramona.core.EditContext context, Object selection,
            Completion completion);
}
