package com.drarovan.flt.control_surface.proxy;

import unnamed.MessageList;
import unnamed.SelectionChangeListener;

/**
 * Invalidates the clip proxy's grid when notes enter or leave the note selection, since cells
 * show whether they hold a selected note.
 */
class ClipProxyClosure3 extends SelectionChangeListener<Object> {
   final ClipProxy owner;

   ClipProxyClosure3(ClipProxy proxy) {
      this.owner = proxy;
   }

   @Override
   protected void insertedItem(MessageList list, Object item, int index) {
      this.owner.invalidateGrid();
   }

   @Override
   protected void aboutToRemoveItem(MessageList list, Object item, int index) {
      this.owner.invalidateGrid();
   }
}
