package unnamed;

/**
 * TODO
 */
public interface ClipSlotState {
}
