package unnamed;

/**
 * Type of the patch items.
 */
public interface PatchItemType {
}
