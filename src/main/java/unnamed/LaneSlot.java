package unnamed;

/**
 * A slot of a lane that segments are added to. It adds no members of its own.
 */
public interface LaneSlot {
}
