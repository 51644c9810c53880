package unnamed;

/**
 * A handle that a slot can route to.
 */
public interface SlotTarget {
}
