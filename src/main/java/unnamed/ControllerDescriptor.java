package unnamed;

/**
 * Describes a hardware controller in words.
 */
public interface ControllerDescriptor {

    /**
     * The controller's name, with its vendor and with its version when asked for.
     */
    String describe(boolean withVendor, boolean withVersion);
}
