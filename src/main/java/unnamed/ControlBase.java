package unnamed;

/**
 * A control of the user interface: the base of the value controls and of the controls that a
 * panel attaches.
 */
public interface ControlBase {
}
