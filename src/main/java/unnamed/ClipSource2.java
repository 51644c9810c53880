package unnamed;

/**
 * A source of clips on a timeline: where it ends, how long it is, and whose it is.
 */
public interface ClipSource2 {

    double getEnd();

    double getDuration();

    com.drarovan.ramona.core.Group getOwner();

    /** The lane it lies in (a note's lane, a clip's clip lane). */
    Object getLane();

    double getStart();

    /** Whether the clip plays; inactive clips are painted only when the painter asks for them. */
    boolean isActive();
}
