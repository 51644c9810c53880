package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.UsbTransferDirection;

import unnamed.Assertions3;
import unnamed.UsbPipeDescriptor;

/**
 * Base class for pipes from device to host; the descriptor must describe an IN endpoint.
 */
public abstract class UsbInputPipeImpl extends UsbPipeImpl {
   public UsbInputPipeImpl(UsbDeviceImpl usbDevice, UsbPipeDescriptor descriptor) {
      super(usbDevice, descriptor);

      assert Assertions3.verify(descriptor.getInfo().getDirection() == UsbTransferDirection.IN);
   }

   public UsbTransferDirection direction() {
      return UsbTransferDirection.IN;
   }
}
