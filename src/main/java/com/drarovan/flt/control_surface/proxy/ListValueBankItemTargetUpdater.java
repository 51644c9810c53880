/*
 * Feeds a bank of control-surface proxies from a MessageList target. Connecting runs the base
 * connect and then observes the list. Every item notification, including the about-to-change one,
 * calls listChanged, and the list contents are the list's current value. Disconnecting runs the
 * base disconnect before the observer is removed.
 */
package com.drarovan.flt.control_surface.proxy;

import java.util.List;

import unnamed.BooleanValue2;
import unnamed.MessageList;

public class ListValueBankItemTargetUpdater extends BankItemTargetUpdater implements BooleanValue2 {
   public ListValueBankItemTargetUpdater(ControlSurfaceObject controlSurfaceObject, ControlSurfaceProxy[] proxies, int scrollPositionThatPageShouldAlignTo) {
      super(controlSurfaceObject, proxies, scrollPositionThatPageShouldAlignTo);
   }

   public ListValueBankItemTargetUpdater(ControlSurfaceObject controlSurfaceObject, ControlSurfaceProxy[] proxies) {
      // Without an alignment argument, pages align to scroll position 0.
      this(controlSurfaceObject, proxies, 0);
   }

   @Override
   public Class getTargetType() {
      return MessageList.class;
   }

   protected void connectToTarget(MessageList target) {
      super.connectToTarget(target);
      target.addObserver(this);
   }

   protected void disconnectFromTarget(MessageList target) {
      super.disconnectFromTarget(target);
      target.removeObserver(this);
   }

   /**
    * Being added or removed as a listener triggers nothing here.
    */
   @Override
   public void addedAsListenerTo(MessageList src) {}

   @Override
   public void aboutToRemoveAsListenerFrom(MessageList src) {}

   @Override
   public void insertedItems(MessageList list, int i, int i1) {listChanged();}

   @Override
   public void aboutToRemoveItems(MessageList list, int i, int i1) {listChanged();}

   @Override
   public void aboutToChangeItems(MessageList src, int offset, int count) {listChanged();}


   @Override
   public void changedItems(MessageList src, int offset, int count) {listChanged();}

   /**
    * Returns the list's value as is, cast to List.
    */
   protected List calculateList(MessageList src) {return (List) src.getValue();}

   /**
    * The Object overloads only cast and forward, so a target that is not a MessageList fails with
    * ClassCastException.
    */
   @Override
   protected List calculateList(Object src) {
      return calculateList((MessageList) src);
   }

   @Override
   protected void disconnectFromTarget(Object oldTarget) {
      disconnectFromTarget((MessageList) oldTarget);
   }

   @Override
   protected void connectToTarget(Object target) {
      connectToTarget((MessageList) target);
   }
}
