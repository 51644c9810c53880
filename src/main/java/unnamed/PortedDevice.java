package unnamed;

/**
 * A device with input and output ports, seen at each level of the model: the objects and
 * descriptors it has at each level, its undoable removal and addition, and the views it creates.
 */
public interface PortedDevice {

    void removeWithUndo();

    void addWithUndo();

    com.drarovan.ramona.core.Context2 getCoreRef();

    Device2 getDocumentContext();

    HostDevice getHostDevice();

    com.drarovan.flt.document.core.master.device.SchemaNode getContextNode();

    com.drarovan.flt.document.core.master.device.DeviceContainer getCoreDevice();

    TextContext getDeviceContext();

    BaseHandle getCoreEntity();

    Track4 getSchema();

    BaseObject getCoreParent();

    com.drarovan.ramona.core.Group getCoreOwner();

    Clip2 getPropertyContext();

    View createView(int zone, int index, Object data, Object context);

    AttachedTarget getNode();

    HostSettings getHostSettings();
}
