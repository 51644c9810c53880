package unnamed;

/**
 * The type description of parameters that are stored in presets.
 */
public class PresetSlotDescriptor extends ParameterNodeDescriptor {

    protected PresetSlotDescriptor(String name, int id) {
        super(name, id);
    }
}
