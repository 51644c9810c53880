/*
 * Paste target for a remote-control slot at an index, served by RemoteControlSlotVisitor sessions.
 * doInsert casts the session and visit hands this point back to it; the document is found from the
 * slot.
 */
package com.drarovan.flt.document.core.iface.clipboard.remote_controls;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.RemoteControlSlot;
import unnamed.Session;
import unnamed.Target3;

public class RemoteControlSlotInsertionPoint extends DocumentInsertionPoint {
   private final RemoteControlSlot slot;
   private final int index;

   public RemoteControlSlotInsertionPoint(RemoteControlSlot slot, int index) {
      // No ClipItem; the slot and index identify the point.
      super((ClipItem)null);
      this.slot = slot;
      this.index = index;
   }

   public RemoteControlSlot getSlot() {
      return this.slot;
   }

   public int getIndex() {
      return this.index;
   }

   @Override
   public ProjectDocument getDocument() {
      // Searches from the slot for the enclosing ProjectDocument.
      return (ProjectDocument)this.slot.findInstance(ProjectDocument.class);
   }

   @Override
   protected boolean sameAs(Element2 e) {
      // Expects e to be of this class; equal only for the same slot instance and the same index,
      // so two indices on one slot are distinct points.
      RemoteControlSlotInsertionPoint other = (RemoteControlSlotInsertionPoint)e;
      return this.slot == other.slot && this.index == other.index;
   }

   protected Target3 visit(RemoteControlSlotVisitor visitor, HeaderContext headerContext) {
      return visitor.visit(this, headerContext);
   }

   @Override
   public Class getType() {
      // Session type accepted, matching the cast in doInsert.
      return RemoteControlSlotVisitor.class;
   }

   @Override
   protected Target3 doInsert(Session s, HeaderContext headerContext) {
      return this.visit((RemoteControlSlotVisitor)s, headerContext);
   }
}
