/*
 * Automation parameter bound to one MIDI channel and one message kind: pitch bend, channel
 * pressure or a numbered controller. create runs initFrom and then finishBuild; initFrom builds
 * the envelope for the kind, configures type and controller, stores the channel and derives the
 * display name. On attachGroup and readFrom, the envelope is rebuilt from the stored type and
 * attached to the host's parameter set before the superclass runs. getNormalized maps incoming
 * MIDI values into the 0 to 1 range.
 */
package unnamed;

import com.drarovan.ramona.core.ObjectRef;
import com.drarovan.base.serial.InvalidDocumentException;

import java.nio.ByteBuffer;
import java.util.EnumSet;

public class MidiChannelParameter extends AutomationParameter implements MidiBindable
{
    public static MidiChannelParameter create (final int channelIndex, final AutomationType type, final int controllerNumber) {
        final MidiChannelParameter midiChannelParameter = new MidiChannelParameter ();
        midiChannelParameter.initFrom (channelIndex, type, controllerNumber);
        midiChannelParameter.finishBuild ();
        assert Asserts.check (midiChannelParameter.isReady ());
        return midiChannelParameter;
    }

    public String getDisplayName () {
        final int midiChannel = this.midiChannel;
        final AutomationType automationType = this.automationType;
        // Channels are shown one-based, so channel index 0 gives the prefix "Ch. 1 ".
        String result = "Ch. " + Integer.toString (midiChannel + 1) + " ";

        switch (automationType) {
            case PITCH_BEND: {
                result += "Pitch Bend";
                break;
            }
            case CHANNEL_PRESSURE: {
                result += "Pressure";
                break;
            }
            case CHANNEL_CONTROLLER: {
                final int number = this.getControllerNumber();
                final String name = com.drarovan.base.sound.MidiControllerNames.controllerName(number);
                // For controller 7 on channel 0, a named controller becomes "Ch. 1 " plus the name
                // plus " (#7)"; with an empty name it reads "Ch. 1 Controller #7".
                if (!name.isEmpty()) {
                    result += name;
                    result = result + " (#" + number + ")";
                } else {
                    result = result + "Controller #" + number;
                }
                break;
            }
            default: {
                // Other types replace the whole string, dropping the channel prefix.
                result = super.getDefaultName();
                break;
            }
        }

        return result;
    }

    protected LevelParameter createEnvelope (final AutomationType type) {
        final LevelParameter result;
        // Pitch bend gets a bipolar envelope from -1 to 1 with its origin at the centre; every
        // other kind spans 0 to 1 with a fixed step.
        if (type == AutomationType.PITCH_BEND) {
            result = LevelParameter.bipolar (-1.0, 1.0, 0.0);
            result.setOrigin (OriginMode.CENTER);
        }
        else {
            result = LevelParameter.create (0.0, 1.0, 0.0, CurveType.LINEAR, NumericUnit.MIDI128);
            // One of 127 steps, in single precision
            result.setStep (0.007874015718698502);
        }

        return result;
    }

    protected MidiChannelParameter () {
        super ();
    }

    protected final void initFrom (final int channelIndex, final AutomationType type, final int controllerNumber) {
        super.setEnvelope (this.createEnvelope (type));
        this.configure (type, controllerNumber);

        // The cast to byte keeps only the low eight bits, so indexes above 127 wrap to negative
        // values; for example, 200 becomes -56.
        this.midiChannel = (byte) channelIndex;
        // Computed last because getDisplayName reads the channel stored just above.
        this.displayName = this.getDisplayName ();
    }

    @Override
    public void attachGroup (final com.drarovan.ramona.core.Group value) {
        this.displayName = this.getDisplayName ();
        // Expects no envelope yet; a second attach would trip this assert when assertions are on.
        assert Asserts.checkState (super.envelope == null);
        super.envelope = this.createEnvelope (this.automationType);
        super.envelope.attach (this.getHost ().getParameterSet (), this);
        super.attachGroup (value);
    }

    @Override
    public void readFrom (final com.drarovan.ramona.serial.DocumentReader in) throws InvalidDocumentException {
        this.displayName = this.getDisplayName ();
        assert Asserts.checkState (super.envelope == null);
        // The envelope must exist and be owned by this parameter before super.readFrom reads into
        // it, which the two asserts check.
        super.envelope = this.createEnvelope (this.automationType);
        super.envelope.attach (this.getHost ().getParameterSet (), this);
        assert Asserts.checkState (super.envelope != null);
        assert Asserts.checkState (super.envelope.getOwnerNode () == this);
        super.readFrom (in);
    }

    @Override
    public DeviceHandle getInnerDevice () {
        throw new IllegalStateException();
    }

    @Override
    public ModelHandle getInnerModel () {
        throw new IllegalStateException();
    }

    public ResolvedObject findRef (final ObjectRef objectRef) {
        return null;
    }

    @Override
    public double getValueAsDouble () {
        final LevelParameter parameter;
        parameter = this.getEnvelope();
        // Normalizes the constant 0.0 within the envelope's min and max.
        return ExpressionTypes.normalize (0.0, parameter.getMin(), parameter.getMax());
    }

    @Override
    public String getUnitLabel () {
        return "";
    }

    @Override
    public EditorView createEmptyEditor (final EnumSet flags) {
        return new LabelView ("");
    }

    @Override
    protected void onMaxChange (final double newMax) {
    }

    @Override
    protected void onLowerBound (final double value) {
    }

    @Override
    protected void onMinChange (final double newMin) {
    }

    @Override
    protected void onUpperBound (final double value) {
    }

    @Override
    protected void onStart () {
    }

    @Override
    protected void onStop () {
    }

    @Override
    public void onEvent (final ModulationTarget target) {
    }

    @Override
    public void refreshBinding () {
        super.refreshBinding ();
        // After the superclass refresh, the owner is told to update this parameter.
        this.getOwner ().update (this, true);
    }

    public ParameterOwner getOwner () {
        return (ParameterOwner) super.getOwnerNode ();
    }

    @Override
    public int getDataSize () {
        // The payload is one int, written as 0 and skipped on read, so reads and writes stay in
        // step with the declared size of 4.
        return 4;
    }

    @Override
    public int getMaxSize () {
        return 1000;
    }

    @Override
    public void readData (final ByteBuffer in) {
        in.getInt ();
    }

    @Override
    public void writeData (final ByteBuffer out) {
        out.putInt (0);
    }

    @Override
    public void onCleared () {
    }

    public boolean matches (final int channelIndex, final AutomationType type, final int id) {
        return (channelIndex == this.getChannelIndex ()) && (this.getAutomationType () == type) && (id == this.getControllerNumber ());
    }

    @Override
    public int getIndex () {
        return this.getChannelIndex ();
    }

    /**
     * Pitch bend uses the 1/16384 factor, so 8192 gives 0.5; pressure and controller values use
     * 1/127, so 127 gives 1.0 and 64 about 0.504. Any other event throws IllegalStateException.
     */
    public double getNormalized (final MidiEvent event) {
        final double value;
        if (event.isPitchBend ()) {
            // 14-bit pitch bend value scaled by 1/16384
            value = event.getPitchBendValue () * 6.103515625E-5;
        }
        else if (event.isPressure()) {
            value = event.getPressureValue () * 0.007874015748031496;
        }
        else {
            if (!event.isController()) {
                throw new IllegalStateException ();
            }
            value = event.getControllerValue () * 0.007874015748031496;
        }
        return value;
    }

    @Override
    public MappingTarget getModel () {
        return this.getInnerModel ();
    }

    @Override
    public com.drarovan.ramona.core.Group getOwnerNode () {
        return (com.drarovan.ramona.core.Group) this.getOwner ();
    }

    @Override
    public ResolvableObject resolveRef (final ObjectRef objectRef) {
        // Always null, since findRef resolves nothing.
        return this.findRef (objectRef);
    }
}
