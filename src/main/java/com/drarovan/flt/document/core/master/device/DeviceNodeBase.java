package com.drarovan.flt.document.core.master.device;

/**
 * Base of the device node classes.
 */
public abstract class DeviceNodeBase extends SelfNode {

    protected DeviceNodeBase() {
    }

    // The node seen at each level of its type: the descriptor at that level when the node's type
    // is one, and the node itself where it is an object of that level.

    public unnamed.DeviceNodeBaseType getDeviceNodeBaseType() {
        final Object type = getType();
        return type instanceof unnamed.DeviceNodeBaseType ? (unnamed.DeviceNodeBaseType) type : null;
    }

    public DeviceNodeBase copyAsDeviceNodeBase() {
        return this;
    }

    public unnamed.Device2 getDeviceType() {
        return getPeerContext();
    }

    public unnamed.LibraryBrowserType getLibraryBrowserType() {
        final Object type = getType();
        return type instanceof unnamed.LibraryBrowserType ? (unnamed.LibraryBrowserType) type : null;
    }

    public unnamed.browser.LibraryBrowser copyAsLibraryBrowser() {
        final Object self = this;
        return self instanceof unnamed.browser.LibraryBrowser ? (unnamed.browser.LibraryBrowser) self : null;
    }

    public unnamed.NodeComponentType getNodeComponentType() {
        final Object type = getType();
        return type instanceof unnamed.NodeComponentType ? (unnamed.NodeComponentType) type : null;
    }

    public unnamed.NodeComponent copyAsNodeComponent() {
        final Object self = this;
        return self instanceof unnamed.NodeComponent ? (unnamed.NodeComponent) self : null;
    }
}
