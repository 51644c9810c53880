package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The description of a type of document object: its name and id. INSTANCE describes devices.
 */
public class DeviceTypeInfo extends com.drarovan.flt.document.core.master.device.PropertyType implements BwpContext {

    public static final DeviceTypeInfo INSTANCE = new DeviceTypeInfo("device", 0);
    private static final DeviceTypeInfo PLUGIN_DEVICE = new DeviceTypeInfo("plugin_device", 0);

    private final String name;
    private final int id;

    protected DeviceTypeInfo(String name, int id) {
        super(name, id);
        this.name = name;
        this.id = id;
    }

    /** The type of plug-in devices. */
    public static DeviceTypeInfo pluginDevice() {
        return PLUGIN_DEVICE;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /**
     * The object of this type whose core is given; the core of a device is the device itself.
     */
    public Context2 wrapCore(Context2 core) {
        return core;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The peer of an instance of this type: the instance itself, as the views share its values. */
    public Object peerOf(Object instance) {
        return instance;
    }
}
