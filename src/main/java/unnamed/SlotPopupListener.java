package unnamed;

/**
 * TODO
 */
public class SlotPopupListener {
}
