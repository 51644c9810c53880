package unnamed;

/**
 * TODO
 */
public class SlotDescriptor {
}
