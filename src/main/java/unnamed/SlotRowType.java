package unnamed;

/**
 * Type of the slot rows of the clip launcher.
 */
public interface SlotRowType {
}
