package unnamed;

/**
 * A source of clips on a timeline: where it ends, how long it is, and whose it is.
 */
public interface ClipSource2 {

    double getEnd();

    double getDuration();

    Owner getOwner();

    /** The lane it lies in. */
    Lane getLane();

    double getStart();

    /** Whether the clip plays; inactive clips are painted only when the painter asks for them. */
    boolean isActive();
}
