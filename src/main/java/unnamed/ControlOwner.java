package unnamed;

/**
 * An object that owns controls.
 */
public interface ControlOwner {
}
