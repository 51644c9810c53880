package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of what compares a value with a threshold: a check on an input, or a processing module
 * with a threshold input, an input and an output, and a floor and ceiling in decibels and as
 * levels.
 */
public abstract class ThresholdBase implements Listenable {
    protected ThresholdInput input;
    protected double threshold;
    protected double floorDb;
    protected double floor;
    protected double ceilingDb;
    protected double ceiling;
    private final List inputs = new ArrayList();
    private final List outputs = new ArrayList();
    private boolean initialized;
    private boolean built;

    /** A check of the input against the threshold. */
    protected ThresholdBase(ThresholdInput input, double threshold) {
        this.input = input;
        this.threshold = threshold;
        initialized = true;
        built = true;
    }

    /** A module that is set up through {@link #initBase()} and {@link #build()}. */
    protected ThresholdBase() {
    }

    /** Whether the input's value is at or above the threshold. */
    protected boolean isOverThreshold() {
        return input != null && input.getValue() >= threshold;
    }

    /** A check is true while its input is over the threshold. */
    @Override
    public Object getValue() {
        return Boolean.valueOf(isOverThreshold());
    }

    /** The check changes only when its input does, so its listeners listen to the input. */
    @Override
    public void addListener(EventListener listener) {
        if (input instanceof Listenable) {
            ((Listenable) input).addListener(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        if (input instanceof Listenable) {
            ((Listenable) input).removeListener(listener);
        }
    }

    protected void initBase() {
        inputs.clear();
        outputs.clear();
        initialized = true;
    }

    /** Sets the threshold and the levels back to their defaults: 0 dB, a level of 1. */
    protected void resetDefaults() {
        threshold = 0.0;
        floorDb = 0.0;
        floor = 1.0;
        ceilingDb = 0.0;
        ceiling = 1.0;
    }

    /** Declares the ports of the module. */
    public void build() {
        declarePorts();
        built = true;
    }

    /** The module's inputs and outputs; a plain check has none. */
    protected void declarePorts() {
    }

    protected void addInput(Object port) {
        inputs.add(port);
    }

    protected void addOutput(Object port) {
        outputs.add(port);
    }

    public boolean isValid() {
        return initialized && built;
    }

    /** The output for a block of input values: each value that is over the threshold, else 0. */
    public double[] transform(double[] values) {
        final double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] >= threshold ? values[i] : 0.0;
        }
        return result;
    }

    public List getInputs() {
        return inputs;
    }

    public List getOutputs() {
        return outputs;
    }
}
