package unnamed;

/**
 * Descriptor of the int parameters: it names the property their value is kept under.
 */
public class IntParameterFactory extends TextContext implements IntNodeType, IntValueType {

    public static final IntParameterFactory INSTANCE = new IntParameterFactory();

    private AtomObserver valueProperty;

    private IntParameterFactory() {
        super("int_parameter", 0);
    }

    /** The property the value is kept under, created on first use. */
    public AtomObserver valueProperty() {
        if (valueProperty == null)
            valueProperty = new AtomObserver("value", 1, this, null, new Object[0], false);
        return valueProperty;
    }
}
