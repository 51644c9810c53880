package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the definitions of built-in devices: their name and the input and output ports (and
 * parameters) they are made of. A subclass makes its ports in createParameters or definePorts;
 * they are made again when the device's state, such as polyphony, changes.
 */
public abstract class DeviceDefinition extends com.drarovan.ramona.core.Group {
    private final List inputs = new ArrayList();
    private final List outputs = new ArrayList();
    private String name;
    /** Whether the device plays several voices; the port types follow it. */
    protected boolean polyphonic;
    private final int channelCount = 2;

    protected DeviceDefinition() {
    }

    /** Sets up the ports through createParameters. */
    @Override
    protected void initialize() {
        super.initialize();
        initializeBase();
        createParameters();
    }

    /** Clears the ports, so that they can be made again. */
    protected void initializeBase() {
        inputs.clear();
        outputs.clear();
    }

    /** Makes the ports through definePorts. */
    protected void initializeParameters() {
        definePorts();
    }

    /** Makes the parameters and ports; the base has none. */
    protected void createParameters() {
    }

    /** Makes the ports; the base has none. */
    protected void definePorts() {
    }

    /** Makes the ports again, after the state they depend on changed. */
    protected void refreshPorts() {
        initializeBase();
        initializeParameters();
    }

    protected void finishInitialization() {
        finishCreation();
    }

    public void completeInit() {
        finishCreation();
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
    }

    /** Takes a change of the device's voice state: polyphonic or not. */
    protected void onStateChanged(final boolean value) {
        polyphonic = value;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /** The type of the signals the device takes and gives: one per voice when polyphonic. */
    public ParameterType getSignalType() {
        return polyphonic ? ParameterType.OCTA : ParameterType.MONO;
    }

    /** The channels of the main output: two (stereo). */
    public int getChannelCount() {
        return channelCount;
    }

    /** Adds an input port or parameter. */
    protected void add(final Object port) {
        addInput(port);
    }

    protected void addInput(final Object port) {
        inputs.add(port);
    }

    protected void addOutput(final Object port) {
        outputs.add(port);
    }

    public List getInputs() {
        return Collections.unmodifiableList(inputs);
    }

    public List getOutputs() {
        return Collections.unmodifiableList(outputs);
    }

    /** The finished description: the definition itself, with its name and ports. */
    public DeviceDefinition getDescriptor() {
        return this;
    }
}
