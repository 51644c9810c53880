/*
 * Deferred panel-item paste: on finish it pastes the owner clipboard's items into the root object
 * of the point's ClipItem, then signals completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.panel_item;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;
import unnamed.Value;
import unnamed.ValueGroup;

class PanelItemInsertionTask extends BaseTask {
   final PanelItemInsertionPoint point;
   final PanelItemClipboard owner;

   PanelItemInsertionTask(PanelItemClipboard owner, Session session, Element2 element, int flags, PanelItemInsertionPoint point) {
      super(session, element, flags);
      this.owner = owner;
      this.point = point;
   }

   protected void finish(Completion completion) {
      // The root is read again from the ClipItem at finish time, not from the point's stored
      // field.
      Value rootObject = (Value)this.point.getClipItem().getRootObject();
      // A root that is not a ValueGroup gets no paste, but completion still fires.
      if (rootObject instanceof ValueGroup) {
         ValueGroup valueContainer = (ValueGroup)rootObject;
         this.owner.paste(valueContainer);
      }
      if (completion != null) {
         completion.complete();
      }

   }

   @Override
   protected void finish(Callback2 callback) {
      // Forwards to the Completion overload; the callback must be a Completion or null, and null
      // skips completion.
      this.finish((Completion)callback);
   }
}
