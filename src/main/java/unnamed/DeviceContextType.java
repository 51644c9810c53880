/*
 * Context node type for device contexts; INSTANCE is the shared one, and the protected constructor
 * lets subclasses make others.
 */
package unnamed;

/**
 * Type of the device contexts.
 */
public class DeviceContextType extends unnamed.ContextNodeType {

    public static final DeviceContextType INSTANCE = new DeviceContextType("device_context_type", 0);

    protected DeviceContextType(String name, int id) {
        super(name, id);
    }
}
