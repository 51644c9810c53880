package unnamed;

/**
 * An enum whose constants are the values of a property.
 */
public abstract class EnumProperty extends EnumSetting2 {

    protected EnumProperty(String name, int id) {
        super(name, id);
    }
}
