package unnamed;

/**
 * TODO
 */
public class SlotColor {
}
