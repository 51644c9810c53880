package unnamed;

/**
 * A block of a timeline that lasts a while, as the item visitors meet it: the hit test tests the
 * rectangle it covers over its duration. (BlockItem is the script language's block entry.)
 */
public interface TimedBlock {

    /** How long the block lasts, in the timeline's time. */
    double getDuration();
}
