package unnamed;

/**
 * TODO
 */
public interface SlotOwner {
}
