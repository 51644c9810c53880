/*
 * Registers the binary parameter type as one shared Device2 instance, named binary_parameter_type,
 * id 0.
 */
package unnamed;

/**
 * Type of the binary parameters.
 */
public class BinaryParameterType extends Device2 {

    public static final BinaryParameterType INSTANCE = new BinaryParameterType("binary_parameter_type", 0);

    protected BinaryParameterType(String name, int id) {
        super(name, id);
    }
}
