package unnamed;

/**
 * What is known of the pointer when it is pressed.
 */
public interface PointerInfo {
}
