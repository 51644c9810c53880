package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the devices that stand for one parameter: its name, its default, step count and range
 * values, what it is about, and the binding that gives its value.
 */
public abstract class ParameterDeviceBase extends com.drarovan.ramona.core.Group {
    protected ParamBinding binding;
    private String name;
    private double defaultValue;
    private int steps;
    private double[] range;
    private DeviceParamInfo info;
    private boolean bipolar;
    private boolean created;

    protected ParameterDeviceBase() {
    }

    protected final void initParameterDevice(final String name) {
        this.name = name;
    }

    /** The default value, the step count, the range values, what the parameter is about and whether it is bipolar. */
    protected void configure(final double defaultValue, final int steps, final double n3, final double n4,
            final double n5, final double n6, final double n7, final double n8, final double n9,
            final DeviceParamInfo info, final boolean bipolar) {
        this.defaultValue = defaultValue;
        this.steps = steps;
        this.range = new double[] {n3, n4, n5, n6, n7, n8, n9};
        this.info = info;
        this.bipolar = bipolar;
    }

    protected void finishCreate() {
        created = true;
    }

    public boolean isValid() {
        return created && name != null;
    }

    public String getParameterName() {
        return name;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public int getSteps() {
        return steps;
    }

    public void setBinding(final ParamBinding binding) {
        this.binding = binding;
    }

    public void validate() throws InvariantFailedException {
        if (!created) {
            throw new InvariantFailedException("Parameter device " + name + " not created");
        }
    }
}
