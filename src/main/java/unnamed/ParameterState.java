package unnamed;

/**
 * The stored value of a parameter of a plug-in.
 */
public class ParameterState {
    private final Object id;
    private double value;

    public ParameterState(final Object id, final double value) {
        this.id = id;
        this.value = value;
    }

    /** The state of the parameter as it is now. */
    public static ParameterState capture(final AutomatableParameter parameter) {
        return new ParameterState(parameter.getId(), parameter.getValue());
    }

    public Object getId() {
        return id;
    }

    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    /** The parameter of the device that the state belongs to, or null. */
    public AutomatableParameter findParameter(final com.drarovan.flt.document.core.master.device.AbstractPluginDevice device) {
        for (final AutomatableParameter parameter : device.getParameters()) {
            if (parameter.getId().equals(id)) {
                return parameter;
            }
        }
        return null;
    }
}
