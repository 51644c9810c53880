package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A device of the core set: it has a title, a channel format, and input and output ports that
 * subclasses declare in addPorts. The ports are built again when the format or the enabled state
 * changes.
 */
public abstract class CoreDevice extends BaseHandle {
    private final List inputs = new ArrayList();
    private final List outputs = new ArrayList();
    private String title = "";
    private ParameterType channelFormat = ParameterType.STEREO;
    private boolean enabled = true;
    private boolean configured;
    private DeviceGraph context;

    protected CoreDevice() {
    }

    protected final void initCoreDevice() {
        inputs.clear();
        outputs.clear();
        configured = false;
    }

    protected final void setupPorts() {
        addPorts();
    }

    /** Completes the set-up; subclasses give the device its title here. */
    public void configure() {
        configured = true;
    }

    public boolean isInitialized() {
        return configured;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected abstract void addPorts();

    protected void addInput(Object port) {
        inputs.add(port);
    }

    protected void addOutput(Object port) {
        outputs.add(port);
    }

    public List getInputs() {
        return Collections.unmodifiableList(inputs);
    }

    public List getOutputs() {
        return Collections.unmodifiableList(outputs);
    }

    /** Declares the ports again from scratch. */
    protected void updatePorts() {
        inputs.clear();
        outputs.clear();
        addPorts();
    }

    public ParameterType getChannelFormat() {
        return channelFormat;
    }

    public void setChannelFormat(ParameterType format) {
        if (format != channelFormat) {
            channelFormat = format;
            updatePorts();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled != this.enabled) {
            this.enabled = enabled;
            onEnabledChanged(enabled);
        }
    }

    protected void onEnabledChanged(boolean enabled) {
    }

    /** An enabled device takes its gate as an audio signal. */
    protected boolean usesAudioGate() {
        return enabled;
    }

    /** Called when the device graph the device sits in was built again. */
    public void onContextChanged(DeviceGraph context) {
        this.context = context;
    }

    public DeviceGraph getContext() {
        return context;
    }
}
