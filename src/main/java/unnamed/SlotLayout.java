package unnamed;

/**
 * TODO
 */
public interface SlotLayout {
}
