package unnamed;

/**
 * TODO
 */
public class SlotOffset {
}
