package unnamed;

/**
 * An item of a patch.
 */
public interface PatchItem {
}
