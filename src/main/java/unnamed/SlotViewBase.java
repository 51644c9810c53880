package unnamed;

/**
 * TODO
 */
public abstract class SlotViewBase {
}
