/*
 * Marks a paste target for panel items, tied to the root object of a ClipItem. Insertion is a
 * double dispatch: doInsert casts the session to PanelItemClipboard, and visit passes control back
 * to the clipboard's visit, which builds the insertion task.
 */
package com.drarovan.flt.document.core.iface.clipboard.panel_item;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.ramona.core.Context2;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public class PanelItemInsertionPoint extends DocumentInsertionPoint {
   /**
    * Captured once from the ClipItem at construction; sameAs compares on it.
    */
   private final Context2 rootObject;

   public PanelItemInsertionPoint(ClipItem target) {
      super(target);
      rootObject = target.getRootObject();
   }

   @Override
   public Class getType() {
      // Names the session class this point accepts, matching the cast in doInsert.
      return PanelItemClipboard.class;
   }

   @Override
   public ProjectDocument getDocument() {
      return getClipItem().getDocument();
   }

   @Override
   protected boolean sameAs(Element2 e) {
      if (e instanceof PanelItemInsertionPoint) {
         PanelItemInsertionPoint other = (PanelItemInsertionPoint)e;
         // Identity comparison: two points are the same when they share one root object, whatever
         // their ClipItems.
         return other.rootObject == this.rootObject;
      } else {
         return false;
      }
   }

   protected Target3 visit(PanelItemClipboard clipboard, HeaderContext clipboardHeaderContext) {
      return clipboard.visit(this, clipboardHeaderContext);
   }

   @Override
   protected Target3 doInsert(Session s, HeaderContext clipboardHeaderContext) {
      return this.visit((PanelItemClipboard)s, clipboardHeaderContext);
   }
}
