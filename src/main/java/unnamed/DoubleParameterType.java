package unnamed;

/**
 * Type descriptor of the double parameters: it declares their base value and their modulated
 * value, the two fields that changes and listeners are keyed by.
 */
public class DoubleParameterType extends ObjectType {

    public static final DoubleParameterType INSTANCE = new DoubleParameterType("double_parameter", 0);

    private Parameter3 value;
    private Parameter3 modulatedValue;

    protected DoubleParameterType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return CoreDoubleParameter.class;
    }

    /** The field of the base value; made on first use. */
    public synchronized Parameter3 getIdentifier() {
        if (value == null)
            value = new Parameter3("value", 0, this, null, StorageMode.SHARED, "value", false, 0);
        return value;
    }

    /** The field of the modulated value; made on first use. */
    public synchronized Parameter3 getModulatedIdentifier() {
        if (modulatedValue == null)
            modulatedValue = new Parameter3("modulated_value", 1, this, null, StorageMode.SHARED, "modulated_value", false, 0);
        return modulatedValue;
    }
}
