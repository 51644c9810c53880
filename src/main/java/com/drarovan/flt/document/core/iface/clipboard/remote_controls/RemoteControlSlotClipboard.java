/*
 * Clipboard for one remote-control slot and its index. On paste it does not act itself: visit asks
 * the destination slot, through visitSlot, to handle this clipboard at the given insertion point.
 */
package com.drarovan.flt.document.core.iface.clipboard.remote_controls;

import unnamed.HeaderContext;
import unnamed.PackSourceBase;
import unnamed.RemoteControlSlot;
import unnamed.Target3;

public class RemoteControlSlotClipboard extends PackSourceBase implements RemoteControlSlotVisitor {
   private final RemoteControlSlot target;
   private final int slotIndex;

   public RemoteControlSlotClipboard(RemoteControlSlot target, int slotIndex) {
      this.target = target;
      this.slotIndex = slotIndex;
   }

   @Override
   public String getName() {
      return "Remote Control Slot";
   }

   public RemoteControlSlot getTarget() {
      return this.target;
   }

   public int getSlotIndex() {
      return this.slotIndex;
   }

   @Override
   public Target3 visit(RemoteControlSlotInsertionPoint insertionPoint, HeaderContext clipboardHeaderContext) {
      // The destination slot, not the copied one, receives the call, with this clipboard passed as
      // the source.
      return insertionPoint.getSlot().visitSlot(this, insertionPoint, clipboardHeaderContext);
   }
}
