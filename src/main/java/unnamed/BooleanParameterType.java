package unnamed;

/**
 * Descriptor of the boolean parameters: the properties and methods their values and actions are
 * kept and called under, each created on first use.
 */
public class BooleanParameterType extends ComponentType implements ParameterTypeBase, ContainerType, EntityType, TargetType {

    public static final BooleanParameterType INSTANCE = new BooleanParameterType();

    private AtomObserver valueProperty;
    private AtomObserver secondaryProperty;
    private AtomObserver tertiaryProperty;
    private AtomObserver quaternaryMethod;
    private AtomObserver quinaryMethod;

    private BooleanParameterType() {
        super("boolean_parameter", 0);
    }

    /** The object seen as a boolean parameter; views share its values, so no copy is made. */
    public Object copyOf(final Object object) {
        return resolve(object);
    }

    public AtomObserver valueProperty() {
        if (valueProperty == null)
            valueProperty = new AtomObserver("value", 1, this, null, new Object[0], false);
        return valueProperty;
    }

    public AtomObserver getValueField() {
        return valueProperty();
    }

    public AtomObserver secondaryProperty() {
        if (secondaryProperty == null)
            secondaryProperty = new AtomObserver("secondary", 2, this, null, new Object[0], false);
        return secondaryProperty;
    }

    public AtomObserver tertiaryProperty() {
        if (tertiaryProperty == null)
            tertiaryProperty = new AtomObserver("tertiary", 3, this, null, new Object[0], false);
        return tertiaryProperty;
    }

    public AtomObserver quaternaryMethod() {
        if (quaternaryMethod == null)
            quaternaryMethod = new AtomObserver("quaternary", 4, this, null, new Object[0], false);
        return quaternaryMethod;
    }

    public AtomObserver quinaryMethod() {
        if (quinaryMethod == null)
            quinaryMethod = new AtomObserver("quinary", 5, this, null, new Object[0], false);
        return quinaryMethod;
    }
}
