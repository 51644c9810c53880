package unnamed;

/**
 * TODO
 */
public interface SlotViewStateBase {
}
