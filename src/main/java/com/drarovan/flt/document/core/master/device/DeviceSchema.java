package com.drarovan.flt.document.core.master.device;

import unnamed.AtomObserver;
import unnamed.Device2;
import unnamed.TextContext;

/**
 * Descriptor of the devices: the property their attached node is kept under, and the schemas of
 * the states taken before a device is removed and after it is added.
 */
public class DeviceSchema extends TextContext implements SchemaNode {

    public static final DeviceSchema INSTANCE = new DeviceSchema();

    private AtomObserver propertyContext;
    private AtomObserver stateSchema;
    private AtomObserver nodeSchema;

    private DeviceSchema() {
        super("device", 0);
    }

    /** The object seen as the core of a device. */
    public Object wrapCore(final Object object) {
        return resolve(object);
    }

    public AtomObserver getPropertyContext() {
        if (propertyContext == null)
            propertyContext = new AtomObserver("attached_node", 1, this, null, new Object[0], false);
        return propertyContext;
    }

    public AtomObserver getStateSchema() {
        if (stateSchema == null)
            stateSchema = new AtomObserver("state_before", 2, this, null, new Object[0], false);
        return stateSchema;
    }

    public AtomObserver getNodeSchema() {
        if (nodeSchema == null)
            nodeSchema = new AtomObserver("state_after", 3, this, null, new Object[0], false);
        return nodeSchema;
    }
}
