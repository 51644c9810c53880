package unnamed;

/**
 * Type of the controls: the objects a user changes directly.
 */
public interface ControlType {
}
