package unnamed;

/**
 * What holds slots of content.
 */
public interface SlotHolder {
}
