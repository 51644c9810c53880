package unnamed;

/**
 * The header of a note track's timeline, at a time.
 */
public interface TimelineHeader {

    double getTime();
}
