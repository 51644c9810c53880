package unnamed;

/**
 * The type description of ranged values that are parameter nodes of a device.
 */
public class ParameterNodeDescriptor extends LevelParameterDescriptor {

    protected ParameterNodeDescriptor(String name, int id) {
        super(name, id);
    }
}
