package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the modulator modules: the name and tag they are shown with, the inputs and outputs
 * they declare and the parameter they hold. A subclass is set up in two steps: initModulator (or
 * initBase) with initParams (or createDefaults), then build (or afterCreate), which declares its
 * ports.
 */
public abstract class ModulatorBase extends CoreObjectBase implements AttachableObject {
    private final List inputs = new ArrayList();
    private final List outputs = new ArrayList();
    private String name;
    private String tag;
    private Object parameter;
    private boolean initialized;
    private boolean built;

    protected ModulatorBase() {
    }

    /** Clears the ports, ready for the module to declare them again. */
    protected void initModulator() {
        inputs.clear();
        outputs.clear();
        parameter = null;
        initialized = true;
    }

    protected void initBase() {
        initModulator();
    }

    /** Creates the module's parameters. */
    protected void initParams() {
        initParameters();
    }

    protected void createDefaults() {
        initParams();
    }

    /** Creates the module's parameters; the base has none. */
    protected void initParameters() {
    }

    /** Declares the ports of the module. */
    public void build() {
        declarePorts();
        built = true;
    }

    public void afterCreate() {
        build();
    }

    /** Declares the inputs and outputs; the base has none. */
    protected void declarePorts() {
    }

    protected void addInput(Object port) {
        inputs.add(port);
    }

    protected void addOutput(Object port) {
        outputs.add(port);
    }

    public List getInputs() {
        return inputs;
    }

    public List getOutputs() {
        return outputs;
    }

    /** Whether the module was set up and built. */
    public boolean getState() {
        return initialized && built;
    }

    @Override
    public boolean isValid() {
        return super.isValid() && getState();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getParameter() {
        return parameter;
    }

    protected void setParameter(Object parameter) {
        this.parameter = parameter;
    }

    /** What the module's parameters are created for: the module itself. */
    protected Object getContext() {
        return this;
    }

    /** A modulator is its own node at the attachable level: every modulator is an AttachableObject. */
    @Override
    public AttachableObject getFactoryNode() {
        return this;
    }
}
