package unnamed;

/**
 * Type of the control bases.
 */
public interface ControlBaseType {
}
