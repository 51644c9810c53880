package unnamed;

/**
 * Descriptor of the string parameters: it names the property their value is kept under.
 */
public class StringParameterFactory extends Device2<Object> implements StringNodeType {

    public static final StringParameterFactory INSTANCE = new StringParameterFactory();

    private AtomObserver valueProperty;

    private StringParameterFactory() {
        super("string_parameter", 0);
    }

    public AtomObserver valueProperty() {
        if (valueProperty == null)
            valueProperty = new AtomObserver("value", 1, this, null, new Object[0], false);
        return valueProperty;
    }
}
