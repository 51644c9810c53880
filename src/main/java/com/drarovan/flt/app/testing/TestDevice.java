/*
 * Base test wrapper for a device in a chain that exposes the device's chain, engine interface,
 * nested chain slots and modulator grid. Most getters cast the target to ChainDevice and route the
 * read through perform or findChild. getDeviceCore instead asserts on the host and then walks the
 * parent container, group and root directly. getGrid reuses that result.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.device.DeviceInterface;
import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.util.function.Supplier;

import unnamed.Checks;
import unnamed.ItemSelectionNode;
import unnamed.ModuleContainer;

public abstract class TestDevice extends TestAbstractDevice implements TestDeviceContract, TestDeviceView {
   protected TestDevice(final DrarovanStudioTest test, final ChainDevice target) {
      super(test, target);
   }

   public TestDeviceChain getDeviceChain() {
      return perform(fetch(((ChainDevice)target)::getDeviceChain), TestDeviceChain.class);
   }

   public DeviceInterface getDeviceInterface() {
      return (DeviceInterface)perform((Supplier<DeviceInterface>)((ChainDevice)target)::getDeviceCore);
   }

   public ModuleContainer getDeviceCore() {
      assert Checks.check(getHost());
      return ((ChainDevice)target).getParentContainer().getGroup().getRoot();
   }

   public TestNestedDeviceChainSlot getNestedChainSlot(final String name) {
      return perform(name, TestNestedDeviceChainSlot.class);
   }

   /**
    * Each call returns a new TestDeviceContainer bound to this wrapper.
    */
   public TestContainer createPresenter() {
      return new TestDeviceContainer(this);
   }

   public TestModulatorGrid getModulatorGrid() {
      return findChild(((ChainDevice)target)::getParamGrid, TestModulatorGrid.class);
   }

   @Override public ItemSelectionNode getGrid() {
      return getDeviceCore();
   }
}
