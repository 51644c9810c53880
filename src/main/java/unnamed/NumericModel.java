package unnamed;

/**
 * A named model of one number; a model is given its value, then its defaults, then initialised.
 */
public abstract class NumericModel {
    private double value;
    private String name = "";
    private boolean initialized;

    protected NumericModel() {
    }

    public double getValue() {
        return value;
    }

    protected void setValue(double value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    /** Applies the defaults of the model; they leave the value as it is. */
    protected void applyDefaults() {
        name = "";
    }

    protected void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
