/*
 * Bulk-transfer pipe for the device's endpoint. It offers an asynchronous and a blocking transfer,
 * and both wrap the caller's memory block in a ByteBuffer and pass it to the device handle at this
 * pipe's endpoint address.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.api.MemoryBlock;
import com.drarovan.extension.controller.api.AsyncTransferCompledCallback;
import com.drarovan.extension.controller.api.UsbTransferType;

import java.nio.ByteBuffer;

import unnamed.Assertions3;
import unnamed.HostApiBase;
import unnamed.UsbException;
import unnamed.UsbPipeDescriptor;
import unnamed.UsbTransferException;

public class UsbBulkInputPipeImpl extends UsbInputPipeImpl {
   public UsbBulkInputPipeImpl(UsbDeviceImpl usbDevice, UsbPipeDescriptor descriptor) {
      super(usbDevice, descriptor);
   }

   public UsbTransferType transferType() {
      return UsbTransferType.BULK;
   }

   public void readAsync(MemoryBlock data, AsyncTransferCompledCallback callback, int timeoutMS) {
      // These two checks apply only when assertions are enabled: the call must come from the
      // control-surface thread, and the device must be open, because the handle is set in
      // UsbDeviceImpl.open and cleared in close.
      assert Assertions3.check(this.isControlSurfaceThread());

      assert Assertions3.check(this.mUsbDevice.getDeviceHandle() != null);

      // These null checks run whether or not assertions are enabled.
      HostApiBase.notNull(data, "data");
      HostApiBase.notNull(callback, "callback");
      ByteBuffer buffer = data.createByteBuffer();
      this.mUsbDevice.getDeviceHandle().writeAsync(this.mEndpointAddress, buffer, this.wrapAsyncCallback(callback), timeoutMS);
   }

   /**
    * Nothing here checks the thread or the open state, so the device must be open; before open and
    * after close the handle is null.
    */
   public int read(MemoryBlock data, int timeoutMS) {
      ByteBuffer buffer = data.createByteBuffer();

      try {
         return this.mUsbDevice.getDeviceHandle().write(this.mEndpointAddress, buffer, timeoutMS);
      } catch (UsbException e) {
         // UsbTransferException can be thrown without a throws clause, so it is unchecked, and the
         // checked UsbException is wrapped in it.
         throw new UsbTransferException(e);
      }
   }
}
