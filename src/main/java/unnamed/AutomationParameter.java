package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectRef;

import java.nio.ByteBuffer;
import java.util.EnumSet;

/**
 * A parameter whose value follows an automation envelope: the envelope holds the range and the
 * value, and the parameter is bound to the group it controls. It is a target of automation of its
 * own (a MIDI atom of a track), located by itself, on the track it is held on.
 */
public abstract class AutomationParameter extends BaseObject implements AutomationTarget,
        com.drarovan.flt.document.core.iface.ParameterTarget {

    /** The envelope of the parameter, its range and value. */
    protected LevelParameter envelope;
    /** The name shown for the parameter. */
    protected String displayName;
    private Group boundGroup;

    protected void setEnvelope(LevelParameter envelope) {
        this.envelope = envelope;
    }

    /** The descriptor of the parameter's kind, which names the member the envelope is attached under. */
    public AutomationParameterType getHost() {
        return AutomationParameterType.INSTANCE;
    }

    public LevelParameter getEnvelope() {
        return envelope;
    }

    /** The name of the parameter when nothing more specific is known: the member it is held under. */
    protected String getDefaultName() {
        final String name = getNameRaw();
        return name != null ? name : "Parameter";
    }

    private final Locator id = Locator.of(this);

    @Override
    public Locator getId() {
        return id;
    }

    /** The name the parameter is shown under. */
    @Override
    public String getName() {
        return displayName != null ? displayName : getDefaultName();
    }

    /** A parameter of its own, no parameter of a device. */
    @Override
    public Parameter getParameter() {
        return null;
    }

    @Override
    public Track2 getTrack() {
        return findAncestor(Track2.class);
    }

    @Override
    public boolean matches(final com.drarovan.flt.document.core.iface.ParameterTarget other) {
        return other instanceof AutomationTarget && id.equals(((AutomationTarget) other).getId());
    }

    @Override
    public boolean belongsTo(final com.drarovan.ramona.core.ModelNode node) {
        for (Group group = this; group != null; group = group.getParent()) {
            if (group == node) {
                return true;
            }
        }
        return false;
    }

    /** Binds the parameter to the group it controls. */
    public void attachGroup(Group value) {
        this.boundGroup = value;
    }

    /** Binds the parameter again to the group it controls, after that group changed. */
    public void refreshBinding() {
        if (boundGroup != null && boundGroup.isDisposed()) {
            boundGroup = null;
        }
    }

    /** The node that owns the parameter. */
    public Group getOwnerNode() {
        return getParent();
    }

    public abstract DeviceHandle getInnerDevice();

    public abstract ModelHandle getInnerModel();

    public abstract double getValueAsDouble();

    public abstract String getUnitLabel();

    public abstract EditorView createEmptyEditor(EnumSet flags);

    protected abstract void onMaxChange(double newMax);

    protected abstract void onLowerBound(double value);

    protected abstract void onMinChange(double newMin);

    protected abstract void onUpperBound(double value);

    protected abstract void onStart();

    protected abstract void onStop();

    public abstract void onEvent(ModulationTarget target);

    public abstract int getDataSize();

    public abstract int getMaxSize();

    public abstract void readData(ByteBuffer in);

    public abstract void writeData(ByteBuffer out);

    public abstract void onCleared();

    public abstract int getIndex();

    public abstract MappingTarget getModel();

    public abstract ResolvableObject resolveRef(ObjectRef objectRef);

    /** The MIDI channel the parameter listens on, zero-based. */
    protected byte midiChannel;
    /** The kind of MIDI message the parameter follows. */
    protected AutomationType automationType;
    /** The controller number, for controller messages. */
    protected int controllerNumber;
    private boolean built;

    /** Sets the kind of MIDI message the parameter follows and, for controllers, its number. */
    protected void configure(final AutomationType type, final int controllerNumber) {
        this.automationType = type;
        this.controllerNumber = controllerNumber;
    }

    public int getChannelIndex() {
        return midiChannel;
    }

    public AutomationType getAutomationType() {
        return automationType;
    }

    public int getControllerNumber() {
        return controllerNumber;
    }

    /** Ends the construction the factory started. */
    public void finishBuild() {
        built = true;
    }

    /** Built, with an envelope and a message kind. */
    public boolean isReady() {
        return built && envelope != null && automationType != null;
    }

    /** Reads the stored state through the base; a read failure other than an invalid document is reported as one. */
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
        try {
            super.readFrom(reader);
        } catch (com.drarovan.base.serial.InvalidDocumentException e) {
            throw e;
        } catch (com.drarovan.base.serial.SerializationException | java.io.IOException e) {
            final com.drarovan.base.serial.InvalidDocumentException invalid = new com.drarovan.base.serial.InvalidDocumentException(e.getMessage());
            invalid.initCause(e);
            throw invalid;
        }
    }
}
