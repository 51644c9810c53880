package unnamed;

/**
 * The type of modulated values, registered under the name "modulated_value". It declares no
 * properties of its own.
 */
public class ModulatedValueType extends Track4 implements ChannelElementType {

    public static final ModulatedValueType INSTANCE = new ModulatedValueType();

    private ModulatedValueType() {
        super("modulated_value", 0);
    }
}
