package unnamed;

/**
 * TODO
 */
public class SlotItem {
}
