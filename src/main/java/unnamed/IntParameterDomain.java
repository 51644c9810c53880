package unnamed;

/**
 * Type of the int parameters.
 */
public class IntParameterDomain extends Device2 {

    public static final IntParameterDomain INSTANCE = new IntParameterDomain("int_parameter_domain", 0);

    protected IntParameterDomain(String name, int id) {
        super(name, id);
    }

    // Keys, by name, of the value properties that references and change events name.

    public Object valueField() {
        return "value_field";
    }

    public Object secondaryValueField() {
        return "secondary_value_field";
    }
}
