package unnamed;

/**
 * Where the slots of a device panel come from.
 */
public interface SlotSource {
}
