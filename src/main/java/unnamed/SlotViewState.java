package unnamed;

/**
 * The state a clip slot view shows; it is the view's item.
 */
public interface SlotViewState extends SlotViewStateBase, SlotItem {
}
