package unnamed;

/**
 * A source of a lane: it sits in a container, whose node the source writers hand on.
 */
public interface LaneSource {

    /** The container the source sits in. */
    Nodeable getContainer();
}
