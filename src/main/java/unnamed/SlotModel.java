package unnamed;

/**
 * TODO
 */
public interface SlotModel {
}
