package com.drarovan.flt.document.core.master.device;

/**
 * The type descriptor of device type nodes; DeviceTypeBase hands out its single instance for
 * every type accessor and looks its own node up through it.
 */
public class Brush extends DescriptorType {

    public static final Brush INSTANCE = new Brush();

    private Brush() {
        super("device_type", 0);
    }

    /**
     * The node given, as the node of this type.
     */
    public Object lookup(final Object node) {
        return asInstance(node);
    }

    @Override
    public Class getNodeClass() {
        return DeviceNodeBase.class;
    }
}
