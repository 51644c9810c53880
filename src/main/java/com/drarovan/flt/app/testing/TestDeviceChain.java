/*
 * Test wrapper for a device chain that counts, fetches and inserts devices. A native device id is
 * first resolved to a file, and the file is wrapped as a DocumentFile. The chain is then asked to
 * insert that file with a ProjectBase request. The wrapper awaits the request and then fetches the
 * device at the same index through getDevice, which checks that index against the chain's root.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.device.NativeDevice;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.document.core.master.device.DeviceChainNode;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.ProjectBase;
import unnamed.Checks;

public class TestDeviceChain extends TestModelObject {
   public TestDeviceChain(final DrarovanStudioTest test, final DeviceChainNode target) {
      super(test, target);
   }

   public int getDeviceCount() {
         return (Integer)perform(((DeviceChainNode)target)::getCount);
   }

   public TestDevice getDevice(final int index) {
      return findChild(() -> {
            // The index is checked against the chain's root before getDeviceAt reads it.
            select(index).isValidIndexOf(((DeviceChainNode)target).getRoot());
            return ((DeviceChainNode)target).getDeviceAt(index);
         },
         TestDevice.class);
   }

   /**
    * Inserts a device at the given index.
    * @param index the index at which the device should be inserted
    * @param deviceId the UUID of a native device
    * @return the corresponding <code>TestNativeDevice</code> node
    */
   public TestNativeDevice insertNativeDevice(final int index, final UUID deviceId)
      throws DeviceNotFoundException {
      assert Checks.check(getTarget());
      final TestDevice result = insertDeviceFromFile(getApplication().findNative(deviceId), index);
      // Confirms that the inserted device's id equals the requested id, reading the device
      // interface as a NativeDevice.
      select("Inserted device id is correct",
         perform(result.getDeviceInterface(), NativeDevice.class).getId()).isEqualTo(deviceId);

      return perform(result, TestNativeDevice.class);
   }

   public TestDevice insertDeviceFromFile(final File deviceFile, final int index) {
      return insertDevice(new com.drarovan.flt.document.file.DocumentFile(deviceFile), index);
   }

   public TestDevice insertDevice(final com.drarovan.flt.document.file.DocumentFile deviceRef, final int index) {
      assert Checks.check(getTarget());
      select(deviceRef.getFile()).requireExists();
      final ProjectBase request = new ProjectBase();
      perform(() -> {
         ((DeviceChainNode)target).insertFile(deviceRef.toString(), index, request);
      });
      // Awaits the insert request with a 20-second limit before reading the device at index, so
      // the lookup comes after the insertion.
      request.await(20, TimeUnit.SECONDS);
      return getDevice(index);
   }
}
