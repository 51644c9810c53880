package unnamed;

/**
 * The target a device or an automation acts on, attached to the device that holds it.
 */
public interface TargetBase extends Target {
}
