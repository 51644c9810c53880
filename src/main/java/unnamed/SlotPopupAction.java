package unnamed;

/**
 * TODO
 */
public class SlotPopupAction {
}
