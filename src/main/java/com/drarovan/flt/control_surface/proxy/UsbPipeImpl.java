/*
 * Base class for USB pipes that belong to one device and one matched endpoint descriptor. The
 * constructor caches the endpoint's enabledCode as the pipe address. It also asserts that the
 * matcher's direction equals the subclass's direction(). Transfer-layer callbacks are wrapped so
 * their work is handed to the device's control surface through runOnSession. There, an error is
 * rethrown as UsbTransferException.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.UsbEndpointMatcher;
import com.drarovan.extension.controller.api.AsyncTransferCompledCallback;
import com.drarovan.extension.controller.api.UsbDevice;
import com.drarovan.extension.controller.api.UsbPipe;

import unnamed.Assertions3;
import unnamed.TransferCallback;
import unnamed.UsbException;
import unnamed.UsbPipeDescriptor;
import unnamed.UsbTransferException;

public abstract class UsbPipeImpl implements UsbPipe {

   public UsbPipeImpl(UsbDeviceImpl mUsbDevice, UsbPipeDescriptor matchResult) {
      this.mUsbDevice = mUsbDevice;
      mMatchResult = matchResult;
      this.mEndpointAddress = mMatchResult.getEndpoint().enabledCode;
      // direction() is called from the constructor, so a subclass override runs before that
      // subclass's own fields are assigned and must not rely on them.
      assert Assertions3.check(mMatchResult.getMatcher().getDirection() == direction());
   }

   @Override
   public UsbDevice device() {
      return mUsbDevice;
   }

   @Override
   public byte endpointAddress() {
      return mEndpointAddress;
   }

   @Override
   public UsbEndpointMatcher endpointMatcher() {
      return mMatchResult.getMatcher();
   }

   protected TransferCallback wrapAsyncCallback(AsyncTransferCompledCallback usbStatusCallback) {
      // A null user callback yields a null TransferCallback rather than a wrapper that does
      // nothing.
      if (usbStatusCallback == null) {
         return null;
      }
      return new TransferCallback() {
         @Override
         public void transferCompleted(int bytesTransferred) {
            mUsbDevice.getControlSurface().runOnSession(
               () -> usbStatusCallback.asyncTransferCompleted(bytesTransferred));
         }

         @Override
         public void transferError(UsbException error) {
            mUsbDevice.getControlSurface().runOnSession(() -> {
               // The error is thrown inside the session task, not on the thread reporting it,
               // which is why throwTransferError asserts the session thread.
               throwTransferError(error);
            });
         }

      };
   }

   /**
    * Protected so subclasses can override it; the default wraps the cause in UsbTransferException.
    */
   protected void throwTransferError(UsbException e) {
      assert Assertions3.check(isControlSurfaceThread());
      throw new UsbTransferException(e);
   }

   protected final UsbDeviceImpl mUsbDevice;
   protected final byte mEndpointAddress;
   private final UsbPipeDescriptor mMatchResult;

   protected boolean isControlSurfaceThread() {
      return mUsbDevice.getControlSurface().isOnSessionThread();
   }

}
