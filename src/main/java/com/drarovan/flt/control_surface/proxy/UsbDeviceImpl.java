/*
 * Represents a matched USB device. The constructor builds one UsbInterfaceImpl for each interface
 * in the match's configuration. open takes the handle from the match target, makes an extra call
 * on it when the target's descriptor lists more than one zone, then claims every interface in
 * order. close releases every interface, then closes the handle and clears it. Pipes reach the
 * handle through getDeviceHandle, so transfers need open to have run first.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.UsbDeviceMatcher;
import com.drarovan.extension.controller.api.UsbDevice;
import com.drarovan.extension.controller.api.UsbInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.Assertions3;
import unnamed.ClosedDeviceException;
import unnamed.ControlSurfaceContext;
import unnamed.DescriptorProvider;
import unnamed.IndexedDevice;
import unnamed.NoteZone;
import unnamed.UsbConfiguration;
import unnamed.UsbDeviceHandle;
import unnamed.UsbDeviceMatch;
import unnamed.UsbInterfaceMatchResult;

public class UsbDeviceImpl extends HardwareDeviceImpl implements UsbDevice {
   private UsbDeviceHandle mUsbDeviceHandle;
   /**
    * Filled once in the constructor, in configuration order; iface(idx) and ifaces() both read it.
    */
   private List mInterfaces;
   private final ControlSurfaceContext mControlSurface;

   public UsbDeviceImpl(ControlSurfaceContext controlSurface, UsbDeviceMatch matchResult) {
      super(matchResult);

      assert Assertions3.verify(controlSurface != null);

      assert Assertions3.verify(matchResult != null);

      this.mControlSurface = controlSurface;
      List matchInterfaces = matchResult.getConfiguration().getInterfaces();
      this.mInterfaces = new ArrayList(matchInterfaces.size());
      Iterator iterator = matchInterfaces.iterator();

      while(iterator.hasNext()) {
         UsbInterfaceMatchResult matchIface = (UsbInterfaceMatchResult)iterator.next();
         this.mInterfaces.add(new UsbInterfaceImpl(this, matchIface));
      }

   }

   public UsbDeviceMatcher deviceMatcher() {
      return (UsbDeviceMatcher)((UsbDeviceMatch)this.mMatchResult).getMatcher();
   }

   public List ifaces() {
      // Returns a read-only view of the same list rather than a copy.
      return Collections.unmodifiableList(this.mInterfaces);
   }

   public UsbInterface iface(int idx) {
      // Throws IndexOutOfBoundsException for an index outside 0 to size-1.
      return (UsbInterface)this.mInterfaces.get(idx);
   }

   public void open() throws ClosedDeviceException {
      // open must not run twice without a close in between; this check fires only when assertions
      // are enabled.
      assert Assertions3.check(this.mUsbDeviceHandle == null);

      this.mUsbDeviceHandle = ((IndexedDevice)((UsbDeviceMatch)this.mMatchResult).getTarget()).getHandle();
      UsbConfiguration config = ((UsbDeviceMatch)this.mMatchResult).getConfiguration();
      // Only select the configuration explicitly when the device offers more than one
      if(((DescriptorProvider)((UsbDeviceMatch)this.mMatchResult).getTarget()).getDescriptor().zones.length > 1) {
         NoteZone configInfo = config.getZone();
         this.mUsbDeviceHandle.releaseInterface(configInfo.velocityLow);
      }

      // Interfaces are claimed only after the handle is stored, because claim() reads it through
      // getDeviceHandle.
      Iterator iterator = this.mInterfaces.iterator();

      while(iterator.hasNext()) {
         UsbInterfaceImpl ifaceImpl = (UsbInterfaceImpl)iterator.next();
         // A ClosedDeviceException from any claim propagates out of open, leaving the handle set
         // and the earlier interfaces claimed.
         ifaceImpl.claim();
      }

   }

   public void close() {
      // Closing a device that was never opened, or closing it twice, does nothing.
      if(this.mUsbDeviceHandle != null) {
         Iterator iterator = this.mInterfaces.iterator();

         // Interfaces are released before the handle is closed, because release cancels what claim
         // obtained from this handle.
         while(iterator.hasNext()) {
            UsbInterfaceImpl ifaceImpl = (UsbInterfaceImpl)iterator.next();
            ifaceImpl.release();
         }

         this.mUsbDeviceHandle.close();
         // Cleared so that a later open passes its assertion and a repeated close is a no-op.
         this.mUsbDeviceHandle = null;
      }
   }

   UsbDeviceHandle getDeviceHandle() {
      return this.mUsbDeviceHandle;
   }

   public ControlSurfaceContext getControlSurface() {
      return this.mControlSurface;
   }
}
