package unnamed;

/**
 * TODO
 */
public interface SlotViewState {
}
