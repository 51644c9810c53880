package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.Reference;

/**
 * A node of the model that holds an int value: it records a change of its value before it
 * happens, and names the objects and descriptors it has at each level of the model.
 */
public abstract class IntNode extends BaseHandle {

    protected IntNode() {
    }

    /** Tells the recording open for the owner that the property is about to take the value. */
    protected void beforeIntChange(final Object property, final Group owner, final int value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.record(new Reference(owner, property), Integer.valueOf(value));
            recorder.commit();
        }
    }

    public abstract int getValue();

    public abstract IntNode getBase();

    public abstract IntNodeType getBaseType();

    public abstract IntValueObject asIntValueObject();

    public abstract IntValueType getIntValueType();

    public abstract AttachableObject getFactoryNode();

    public abstract AttachableType getHost();

    public abstract Context2 asContext();

    public abstract HandleObject asHandleObject();

    public abstract ModelNode asModelNode();

    public abstract IntParameter getParentNode();

    public abstract TextContext getHostRoot();

    public abstract HandleDescriptor getHandleDescriptor();

    public abstract ObjectDescriptor getObjectDescriptor();

    public abstract TypeDescriptor getTypeDescriptor();

    // The processor an int node drives (a waveform buffer): its ports, made again when the value
    // changes, the state block it shares with the audio engine, and its listeners.

    private final java.util.List<Object> ports = new java.util.ArrayList<>();
    private boolean setupComplete;

    /** Sets the node up as a parameter: its ports are made for its value. */
    protected void initParameter() {
        rebuildPorts();
    }

    /** Marks the set-up as done. */
    public void completeSetup() {
        setupComplete = true;
    }

    public boolean isSetupComplete() {
        return setupComplete;
    }

    /** Makes the ports for the current value. */
    protected abstract void createPorts();

    /** Drops the ports and makes them again. */
    protected void rebuildPorts() {
        ports.clear();
        createPorts();
    }

    protected void addPort(final Object port) {
        ports.add(port);
    }

    public java.util.List<Object> getPorts() {
        return java.util.Collections.unmodifiableList(ports);
    }

    public abstract int getFrameCount();

    public abstract int getStateSize();

    public abstract void readState(java.nio.ByteBuffer buffer);

    public abstract void writeState(java.nio.ByteBuffer buffer);

    public abstract void addListener(WaveformListener listener);

    public abstract void removeListener(WaveformListener listener);

    public abstract void refresh();

    public abstract void reset();

    public abstract void describe(java.util.function.Consumer closure);

    public abstract boolean isFreeRunning();

    public abstract boolean isShared();
}
