/*
 * Represents one matched interface of a UsbDeviceImpl and owns its pipes. The constructor turns
 * each pipe descriptor from the match into a bulk or interrupt pipe of the input or output kind.
 * The device's open and close call claim and release, which obtain and give up the endpoint task
 * from the device handle.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.UsbInterfaceMatcher;
import com.drarovan.extension.controller.api.UsbInterface;
import com.drarovan.extension.controller.api.UsbPipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ClosedDeviceException;
import unnamed.Task2;
import unnamed.UsbInterfaceMatchResult;
import unnamed.UsbPipeDescriptor;
import unnamed.UsbTransferKind;

public class UsbInterfaceImpl implements UsbInterface {
   private final UsbDeviceImpl mDevice;
   private final UsbInterfaceMatchResult mMatchResult;
   private final List mPipes;
   /**
    * Null until claim() runs and again after release(). It holds what the handle's openEndpoint
    * returned.
    */
   private Task2 mClaimedInterface;

   UsbInterfaceImpl(UsbDeviceImpl device, UsbInterfaceMatchResult matchResult) {
      this.mDevice = device;
      this.mMatchResult = matchResult;
      this.mPipes = new ArrayList(matchResult.getPipes().size());
      Iterator iterator = matchResult.getPipes().iterator();

      while(iterator.hasNext()) {
         UsbPipeDescriptor pipe = (UsbPipeDescriptor)iterator.next();
         UsbPipeImpl impl = createUsbPipe(device, pipe);
         this.mPipes.add(impl);
      }

   }

   /**
    * The endpoint's mode picks bulk or interrupt, and its isEnabled flag picks the class: false
    * gives an output pipe and true an input pipe. Any other mode throws IllegalStateException,
    * which stops this interface, and so the whole device, from being built.
    */
   private static UsbPipeImpl createUsbPipe(UsbDeviceImpl device, UsbPipeDescriptor pipe) {
      UsbTransferKind kind = pipe.getEndpoint().getMode();
      boolean isOutput = !pipe.getEndpoint().isEnabled();
      switch(kind) {
      case BULK:
         return isOutput?new UsbBulkOutputPipeImpl(device, pipe):new UsbBulkInputPipeImpl(device, pipe);
      case INTERRUPT:
         return isOutput?new UsbInterruptOutputPipeImpl(device, pipe):new UsbInterruptInputPipeImpl(device, pipe);
      default:
         throw new IllegalStateException("Unknown matcher transfer type " + kind);
      }
   }

   public UsbInterfaceMatcher interfaceMatcher() {
      return this.mMatchResult.getMatcher();
   }

   public List pipes() {
      return Collections.unmodifiableList(this.mPipes);
   }

   public UsbPipe pipe(int idx) {
      // Throws IndexOutOfBoundsException unless idx is between 0 and pipeCount()-1.
      return (UsbPipe)this.mPipes.get(idx);
   }

   public int pipeCount() {
      return this.mPipes.size();
   }

   void claim() throws ClosedDeviceException {
      // Reads the device handle, so it works only after UsbDeviceImpl.open has stored one. The
      // endpoint comes from the interface descriptor's address.
      this.mClaimedInterface = this.mDevice.getDeviceHandle().openEndpoint(this.mMatchResult.getDescriptor().address);
   }

   void release() {
      // Does nothing when the interface is not claimed, so a repeated release is a no-op. The task
      // is cancelled before the reference is dropped.
      if(this.mClaimedInterface != null) {
         this.mClaimedInterface.cancel();
         this.mClaimedInterface = null;
      }

   }
}
