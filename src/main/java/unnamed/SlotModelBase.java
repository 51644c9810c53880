package unnamed;

/**
 * TODO
 */
public abstract class SlotModelBase {
}
