package unnamed;

/**
 * TODO
 */
public class SlotExtent {
}
