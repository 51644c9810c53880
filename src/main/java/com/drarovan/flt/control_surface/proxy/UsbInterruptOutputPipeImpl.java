/*
 * Interrupt-transfer pipe of the output kind. writeAsync and write wrap the caller's memory block
 * in a ByteBuffer and pass it to the device handle at this pipe's endpoint address, and the
 * blocking call turns a UsbException into an unchecked UsbTransferException.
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

public class UsbInterruptOutputPipeImpl extends UsbOutputPipeImpl {
   public UsbInterruptOutputPipeImpl(UsbDeviceImpl usbDevice, UsbPipeDescriptor descriptor) {
      super(usbDevice, descriptor);
   }

   public UsbTransferType transferType() {
      return UsbTransferType.INTERRUPT;
   }

   public void writeAsync(MemoryBlock data, AsyncTransferCompledCallback callback, int timeoutMS) {
      // These two checks apply only when assertions are enabled: the call must come from the
      // control-surface thread, and the device must be open, because the handle exists only
      // between UsbDeviceImpl.open and close.
      assert Assertions3.check(this.isControlSurfaceThread());

      assert Assertions3.check(this.mUsbDevice.getDeviceHandle() != null);

      // These null checks run whether or not assertions are enabled.
      HostApiBase.notNull(data, "data");
      HostApiBase.notNull(callback, "callback");
      ByteBuffer buffer = data.createByteBuffer();
      this.mUsbDevice.getDeviceHandle().readAsync(this.mEndpointAddress, buffer, this.wrapAsyncCallback(callback), timeoutMS);
   }

   /**
    * Returns the count the handle reports. The device must be open, because the handle is null
    * before open and after close.
    */
   public int write(MemoryBlock data, int timeoutMS) {
      ByteBuffer buffer = data.createByteBuffer();

      try {
         return this.mUsbDevice.getDeviceHandle().read(this.mEndpointAddress, buffer, timeoutMS);
      } catch (UsbException e) {
         // The checked UsbException is wrapped in UsbTransferException, which is unchecked since
         // write declares no throws clause.
         throw new UsbTransferException(e);
      }
   }
}
