package unnamed;

/**
 * The item that owns a modulation target.
 */
public interface OwnerItem {
}
