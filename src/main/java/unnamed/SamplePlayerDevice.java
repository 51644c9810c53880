/*
 * Defines a sample player device. create runs base and parameter setup, completes it and names it.
 * definePorts declares note and expression inputs, named sample controls, and audio, gate,
 * position and zone outputs, choosing their types from the polyphonic flag and channel count.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.ParameterDefaults;

public class SamplePlayerDevice
extends DeviceDefinition {
    static final boolean assertionsDisabled = !SamplePlayerDevice.class.desiredAssertionStatus();

    /**
     * initialize must precede completeInit; the initialized check runs last and only with
     * assertions on.
     */
    public static SamplePlayerDevice create() {
        SamplePlayerDevice samplePlayerDevice = new SamplePlayerDevice();
        samplePlayerDevice.initialize();
        samplePlayerDevice.completeInit();
        if (!assertionsDisabled && !Invariants.check(samplePlayerDevice.isInitialized())) {
            throw new AssertionError();
        }
        return samplePlayerDevice;
    }

    protected void initialize() {
        initializeBase();
        initializeParameters();
    }

    protected SamplePlayerDevice() {
    }

    @Override
    public void completeInit() {
        super.completeInit();
        // The name is set only after the superclass completion has run.
        this.setName("Sample Player");
    }

    @Override
    protected void definePorts() {
        // Polyphonic devices use OCTA for both mono and stereo slots; otherwise mono slots get
        // MONO and stereo slots STEREO.
        ParameterType monoType = this.polyphonic ? ParameterType.OCTA : ParameterType.MONO;
        ParameterType stereoType = this.polyphonic ? ParameterType.OCTA : ParameterType.STEREO;
        this.addInput(NoteInputPort.create());
        this.addInput(ExpressionInputPort.create());
        ClipFactory pitch = ClipFactory.fromText("Pitch", LevelParameter.create(-24.0, 24.0, 0.0, CurveType.PITCH, CurveType.PITCH, NumericUnit.SEMITONES));
        // Pitch becomes QUAD when polyphonic, not the OCTA used by the other polyphonic ports, and
        // MONO otherwise; Pitchmod, built with the same level arguments, keeps its default type.
        pitch.setType(this.polyphonic ? ParameterType.QUAD : ParameterType.MONO);
        this.addInput(pitch);
        this.addInput(ClipFactory.fromText("Select", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(ClipFactory.fromText("Sample Start", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(ClipFactory.fromText("Loop Start", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(ClipFactory.fromText("Loop Length", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(IndexedValue.createNamed("Play Mode", (IndexedPresetSlot)null));
        this.addInput(ClipFactory.fromText("Speed", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(ClipFactory.fromText("Grain Size", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(ClipFactory.fromText("Formant", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(ToggleValue.createInput("Direct"));
        this.addInput(ClipFactory.fromText("Pitchmod", LevelParameter.create(-24.0, 24.0, 0.0, CurveType.PITCH, CurveType.PITCH, NumericUnit.SEMITONES)));
        this.addInput(IndexedValue.createNamed("Envelope Mode", (IndexedPresetSlot)null));
        this.addInput(ClipFactory.fromText("Fade in", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(ClipFactory.fromText("Fade out", ParameterDefaults.DEFAULT.normalizedRange()));
        this.addInput(ClipFactory.fromText("Texture motion", ParameterDefaults.DEFAULT.normalizedRange()));
        // A two-channel device gets stereoType and any other count gets monoType; a polyphonic
        // device gets OCTA either way, and a non-polyphonic stereo device gets STEREO.
        this.addOutput(ParameterFactory.mainOutput(this.getChannelCount() == 2 ? stereoType : monoType));
        this.addOutput(ToggleValue.createOutput("Gate"));
        this.addOutput(ParameterFactory.output("Position", ParameterType.SCALAR));
        this.addOutput(ParameterFactory.output("Zone ID", ParameterType.SCALAR));
        this.addOutput(ParameterFactory.output("Zone Param 1", monoType));
        this.addOutput(ParameterFactory.output("Zone Param 2", monoType));
        this.addOutput(ParameterFactory.output("Zone Param 3", monoType));
    }

    @Override
    protected void onStateChanged(boolean value) {
        super.onStateChanged(value);
        // Ports are refreshed only after the superclass has handled the state change.
        this.refreshPorts();
    }
}
