package unnamed;

/**
 * An enum whose constants are the values of a parameter type.
 */
public abstract class EnumParameterType extends EnumSetting2 {

    protected EnumParameterType(String name, int id) {
        super(name, id);
    }
}
