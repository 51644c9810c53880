package unnamed;

/**
 * Type of the control owners.
 */
public interface ControlOwnerType {
}
