package unnamed;

/**
 * TODO
 */
public abstract class SlotFactoryBase {
}
