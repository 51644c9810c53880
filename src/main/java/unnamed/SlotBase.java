package unnamed;

/**
 * TODO
 */
public interface SlotBase {
}
