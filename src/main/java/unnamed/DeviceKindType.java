package unnamed;

import com.drarovan.ramona.core.Node;

/**
 * Type descriptor of a kind of device node: the flags the kind is marked with (such as
 * DeviceDescriptor.TRACK_FLAG), the attributes it is configured with, and its shared default
 * device, made once from createInstance.
 */
public class DeviceKindType extends ObjectType implements DeviceTypeDescriptor {

    private int flags;
    private Node defaultDevice;

    protected DeviceKindType(String name, int id) {
        super(name, id);
    }

    /** Marks the kind with the flag bits. */
    public void setFlag(int flag) {
        flags |= flag;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public int getFlags() {
        return flags;
    }

    /** Sets an attribute of the kind, such as "not_engine". */
    protected void put(String key, Object value) {
        setFlag(key, value);
    }

    /** Whether devices of this kind sequence the clips of their track. */
    public boolean isSequencer() {
        return false;
    }

    /** The shared default device of the kind, made on first use. */
    public Node getDefault() {
        if (defaultDevice == null) {
            defaultDevice = (Node) createInstance();
        }
        return defaultDevice;
    }
}
