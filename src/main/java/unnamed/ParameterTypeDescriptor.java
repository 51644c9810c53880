/*
 * Singleton descriptor that builds three AtomObserver fields on first request, named value,
 * enabled and event, each pointing back at this descriptor.
 */
package unnamed;

/**
 * Descriptor of the parameter models: it names the fields their value, their enabled state and
 * their events are kept under.
 */
public class ParameterTypeDescriptor extends Track4 implements DescriptorType {

    /**
     * Built at class load; the private constructor keeps it the only instance.
     */
    public static final ParameterTypeDescriptor INSTANCE = new ParameterTypeDescriptor();

    private AtomObserver valueField;
    private AtomObserver enabledField;
    private AtomObserver eventField;

    private ParameterTypeDescriptor() {
        // Registered under id 0, so the fields use ids 1 to 3.
        super("parameter_type", 0);
    }

    public AtomObserver getValueField() {
        // Created once and then kept, so later calls return the same observer.
        if (valueField == null)
            valueField = new AtomObserver("value", 1, this, null, new Object[0], false);
        return valueField;
    }

    public AtomObserver getEnabledField() {
        if (enabledField == null)
            enabledField = new AtomObserver("enabled", 2, this, null, new Object[0], false);
        return enabledField;
    }

    public AtomObserver getEventField() {
        if (eventField == null)
            eventField = new AtomObserver("event", 3, this, null, new Object[0], false);
        return eventField;
    }
}
