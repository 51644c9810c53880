package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the devices built into the program: the channel format they process, their input and
 * parameters (made by createParameters when the setup finishes) and the name they show.
 */
public abstract class BuiltinDevice extends com.drarovan.ramona.core.Group {
    private final List parameters = new ArrayList();
    private Object channelConfig = "stereo";
    private Object input;
    private String deviceName;
    private boolean prepared;
    private boolean ready;

    protected BuiltinDevice() {
    }

    /** Starts the setup with no parameters. */
    protected void prepare() {
        parameters.clear();
        input = null;
        prepared = true;
    }

    /** Makes the parameters; the device is ready from then on. */
    protected void finishSetup() {
        assert Asserts.check(prepared);
        createParameters();
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /** Makes the parameters; the base makes none, each device adds its own. */
    protected void createParameters() {
    }

    /** Names the device after its class; subclasses set the name they show. */
    public void setupNames() {
        deviceName = getClass().getSimpleName();
    }

    public String getDeviceName() {
        return deviceName;
    }

    protected void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    /** The channel format the device processes. */
    public Object getChannelConfig() {
        return channelConfig;
    }

    protected void setChannelConfig(final Object channelConfig) {
        this.channelConfig = channelConfig;
    }

    public Object getInput() {
        return input;
    }

    protected void setInput(final Object input) {
        this.input = input;
    }

    protected void addParameter(final Object parameter) {
        parameters.add(parameter);
    }

    public List getParameters() {
        return Collections.unmodifiableList(parameters);
    }

    // The names the module devices (ConstantMultiplyDevice) use for the same set-up steps.

    private Object output;

    /** Starts the setup and makes the ports of the device (configureContents). */
    protected void createPorts() {
        prepare();
        configureContents();
    }

    /** Makes the input and output ports; the base has none. */
    protected void configureContents() {
    }

    public Object getOutput() {
        return output;
    }

    protected void setOutput(final Object output) {
        this.output = output;
    }

    /** The format the ports are made for (the channel format). */
    protected Object getPresenter() {
        return getChannelConfig();
    }

    /** Applies the default name; subclasses set their title after calling this. */
    public void setupDefaults() {
        setupNames();
    }

    public void setTitle(final String title) {
        setDeviceName(title);
    }

    /** Whether the setup has started and made the ports. */
    public boolean isConsistent() {
        return prepared;
    }
}
