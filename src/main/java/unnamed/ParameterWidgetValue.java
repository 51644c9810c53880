package unnamed;

/**
 * A device parameter as an item of a widget panel, which the widget registry builds the widget of:
 * a knob (the knob factory's type), bound to the parameter.
 */
public final class ParameterWidgetValue implements Value {

    /** The type of parameter items: the knob factory's. */
    private static final TypeDescriptor TYPE = new TypeDescriptor() {
        @Override
        public int getTypeCode() {
            return new KnobFactory().getTypeId();
        }
    };

    private final DecimalParameter parameter;

    public ParameterWidgetValue(final DecimalParameter parameter) {
        this.parameter = parameter;
    }

    /** The parameter the widget is made for. */
    @Override
    public DecimalParameter getKey() {
        return parameter;
    }

    @Override
    public TypeDescriptor getContext() {
        return TYPE;
    }

    @Override
    public Object duplicate() {
        return new ParameterWidgetValue(parameter);
    }

    @Override
    public ReferenceHolder getReferenceHolder() {
        return null;
    }
}
