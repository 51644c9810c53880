package unnamed;

/**
 * The handle of a stateful control.
 */
public interface ControlHandle {
}
