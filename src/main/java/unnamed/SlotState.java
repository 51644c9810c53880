package unnamed;

/**
 * The state of one slot: whether its target is fixed, and whether it is empty or free to take a
 * source.
 */
public interface SlotState extends NodeState
{
    boolean isFixed();

    boolean isEmpty();

    boolean isFree();
}
