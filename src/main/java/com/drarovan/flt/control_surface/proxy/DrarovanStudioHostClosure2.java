/*
 * Selection-change listener that tells the host about manual mappings inserted into or about to be
 * removed from a message list; other item containers are ignored.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.ItemContainer;
import unnamed.ManualMapping;
import unnamed.MessageList;
import unnamed.SelectionChangeListener;

class DrarovanStudioHostClosure2 extends SelectionChangeListener<ItemContainer> {

   final DrarovanStudioHost host;

   DrarovanStudioHostClosure2(DrarovanStudioHost host) {
      this.host = host;
   }

   @Override
   protected void aboutToRemoveItem(MessageList ml, ItemContainer target, int index) {
      // Only ManualMapping targets reach the host; the message list and index are not passed on.
      if (target instanceof ManualMapping) {
         host.manualMappingRemoved((ManualMapping)target);
      }
   }

   @Override
   protected void insertedItem(MessageList ml, ItemContainer target, int index) {
      if (target instanceof ManualMapping) {
         host.manualMappingAdded((ManualMapping)target);
      }
   }
}
