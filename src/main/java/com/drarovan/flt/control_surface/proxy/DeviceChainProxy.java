package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.DeviceChain;
import com.drarovan.extension.controller.api.InsertionPoint;

import java.util.function.Supplier;

import unnamed.BrowseRoot;
import unnamed.ClipboardInsertionPoint;
import unnamed.Element2;

/**
 * A proxy that holds a device chain of the document, into which devices can be inserted.
 */
public abstract class DeviceChainProxy<T> extends ControlSurfaceDocumentObjectProxy<T> implements DeviceChain {

   private Object mDeviceChain;
   private final InsertionPoint mEndOfChainInsertionPoint = new ChainInsertionPoint(this, () -> mDeviceChain);

   protected DeviceChainProxy(ControlSurfaceObject parent, String key) {
      super(parent);
      setKey(key);
   }

   /** The chain devices are inserted into; null while there is none. */
   protected void setDeviceChain(Object deviceChain) {
      mDeviceChain = deviceChain;
   }

   protected Object getDeviceChain() {
      return mDeviceChain;
   }

   /** The name of the chain's holder, shown in notifications. */
   protected String getName() {
      return "";
   }

   /** The kind of object shown before its name in notifications, e.g. "Device". */
   protected String getAutomaticNotificationPrefix() {
      return "";
   }

   /** Tells the user which object the controller just selected. */
   protected void showSelectionNotification() {
      getControlSurface().showMessage(getAutomaticNotificationPrefix(), getName());
   }

   @Override
   public InsertionPoint endOfDeviceChainInsertionPoint() {
      return mEndOfChainInsertionPoint;
   }

   /**
    * Inserts into the object the supplier gives at the time of the paste, if it takes insertions;
    * a browse picks from that object when it can be browsed.
    */
   protected static class ChainInsertionPoint extends ClipboardInsertionPoint {
      private final Supplier<Object> mTarget;

      protected ChainInsertionPoint(ControlSurfaceObject parent, Supplier<Object> target) {
         super(parent);
         mTarget = target;
      }

      @Override
      protected Element2 getInsertTarget() {
         final Object target = mTarget.get();
         return target instanceof Element2 ? (Element2) target : null;
      }

      @Override
      protected BrowseRoot getBrowseRoot() {
         final Object target = mTarget.get();
         return target instanceof BrowseRoot ? (BrowseRoot) target : null;
      }
   }
}
