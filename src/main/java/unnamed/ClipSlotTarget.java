package unnamed;

/**
 * A clip launcher slot that dropped files can be inserted into.
 */
public interface ClipSlotTarget {
}
