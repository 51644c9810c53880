/*
 * Common base for output pipes. It fixes direction() to OUT, and when assertions are enabled it
 * checks at construction that the descriptor reports OUT as well.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.UsbOutputPipe;
import com.drarovan.extension.controller.api.UsbTransferDirection;

import unnamed.Assertions3;
import unnamed.UsbPipeDescriptor;

public abstract class UsbOutputPipeImpl extends UsbPipeImpl implements UsbOutputPipe {
   public UsbOutputPipeImpl(UsbDeviceImpl usbDevice, UsbPipeDescriptor descriptor) {
      super(usbDevice, descriptor);

      // Runs after the base constructor, so a descriptor with the wrong direction is caught only
      // once the base pipe has been built.
      assert Assertions3.verify(descriptor.getInfo().getDirection() == UsbTransferDirection.OUT);

   }

   public UsbTransferDirection direction() {
      return UsbTransferDirection.OUT;
   }
}
