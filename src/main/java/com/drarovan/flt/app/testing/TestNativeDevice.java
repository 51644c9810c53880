/*
 * Wraps a native device node. Its sub-devices come from the node core's children, and its device
 * interface is reported as the wrapped NativeDevice. Slot and module-grid access pick children of
 * a given node type.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.device.DeviceInterface;
import com.drarovan.flt.device.NativeDevice;
import com.drarovan.flt.document.core.master.device.ModuleGrid;
import com.drarovan.flt.document.core.master.device.NativeDeviceNode;
import com.drarovan.flt.document.core.master.device.NestedDeviceChainSlotNode;

import java.util.List;

public class TestNativeDevice extends TestDevice {
    public TestNativeDevice(DrarovanStudioTest test, NativeDeviceNode target) {
        super(test, target);
    }

    @Override
    protected List getSubDevices() {
        return ((NativeDeviceNode) this.target).getCore().getChildren();
    }

    public NativeDevice getNativeDevice() {
        // Wraps the base class's device interface as NativeDevice, and the override below returns
        // this form.
        return (NativeDevice) wrap(super.getDeviceInterface(), NativeDevice.class);
    }

    public List getSlots() {
        // Returns every slot child, whereas getChainSlot wraps only the first one.
        return childrenOf(NestedDeviceChainSlotNode.class);
    }

    public TestNestedDeviceChainSlot getChainSlot() {
        return (TestNestedDeviceChainSlot) wrap(firstChild(NestedDeviceChainSlotNode.class), TestNestedDeviceChainSlot.class);
    }

    public TestModuleGrid getModuleGrid() {
        return (TestModuleGrid) wrap(firstChild(ModuleGrid.class), TestModuleGrid.class);
    }

    @Override
    public DeviceInterface getDeviceInterface() {
        return getNativeDevice();
    }
}
