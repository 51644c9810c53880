/*
 * Defines a device with an audio input, a gate input and an output. Its audio input and output
 * both take the current channel format, which is adopted from an enclosing chain device's input
 * spec when the context changes. updatePorts is called whenever the enabled state changes.
 */
package unnamed;

public class AudioVoiceCombinerDevice extends CoreDevice {

    public static AudioVoiceCombinerDevice create() {
        AudioVoiceCombinerDevice audioVoiceCombinerDevice = new AudioVoiceCombinerDevice();
        audioVoiceCombinerDevice.initDevice();
        audioVoiceCombinerDevice.configure();
        assert AssertionSupport.verify(audioVoiceCombinerDevice.isInitialized());
        return audioVoiceCombinerDevice;
    }

    /**
     * Creates a new AudioVoiceCombinerDevice object.
     */
    protected AudioVoiceCombinerDevice() {
    }

    protected final void initDevice() {
        super.initCoreDevice();
        setupPorts();
    }

    /**
     * Sets the title of the device.
     */
    @Override
    public void configure() {
        super.configure();
        this.setTitle("Audio Voice Combiner");
    }

    @Override
    protected void addPorts() {
        addInput(ParameterFactory.createInput("Audio", getChannelFormat()));
        // The gate is a mono parameter input when usesAudioGate returns true, otherwise a control
        // port; the choice is evaluated each time addPorts runs.
        addInput(usesAudioGate() ? ParameterFactory.createInput("Gate", ParameterType.MONO) : ControlPortFactory.create("Gate"));
        addOutput(ParameterFactory.createOutput(this.getChannelFormat()));
    }

    @Override
    protected void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        updatePorts();
    }

    /**
     * Takes the channel format from the input spec of the enclosing chain device, if there is one.
     */
    @Override
    public void onContextChanged(DeviceGraph context) {
        super.onContextChanged(context);
        com.drarovan.flt.document.core.master.device.ChainDevice collection = (com.drarovan.flt.document.core.master.device.ChainDevice) findAncestor(com.drarovan.flt.document.core.master.device.ChainDevice.class);
        InputSpec inputSpec = collection != null ? collection.getInputSpec() : null;
        // With no chain ancestor, or when the ancestor has no input spec, the channel format
        // already set is left unchanged.
        if (inputSpec != null) {
            setChannelFormat(inputSpec.getFormat());
        }
    }
}
