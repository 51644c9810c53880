package unnamed;

/**
 * A clip as a timeline lane shows it: its content, whether it loops, and its id.
 */
public interface TimelineClip {

    ClipContent getContent();

    boolean isLooped();

    Object getId();

    /** The range the clip loops over. */
    LoopRegion getLoopRegion();
}
