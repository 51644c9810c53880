package unnamed;

/**
 * TODO
 */
public interface SlotView {
}
