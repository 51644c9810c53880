/*
 * Paste target for a position within a remote-controls page, backed by a ClipItem and handled by
 * RemoteControlsPageVisitor sessions. doInsert casts the session and visit passes this point back
 * to it, so the visitor performs the insertion using the page and index.
 */
package com.drarovan.flt.document.core.iface.clipboard.remote_controls;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.RemoteControlsPage;
import unnamed.Session;
import unnamed.Target3;

public class RemoteControlsPageInsertionPoint extends DocumentInsertionPoint {
   private final RemoteControlsPage page;
   private final int index;

   public RemoteControlsPageInsertionPoint(RemoteControlsPage page, int index, ClipItem target) {
      super(target);
      this.page = page;
      this.index = index;
   }

   public RemoteControlsPage getPage() {
      return this.page;
   }

   public int getIndex() {
      return this.index;
   }

   @Override
   public Class getType() {
      // Session type accepted, matching the cast in doInsert.
      return RemoteControlsPageVisitor.class;
   }

   @Override
   public ProjectDocument getDocument() {
      // Looks up the enclosing ProjectDocument from the page.
      return (ProjectDocument)this.page.findInstance(ProjectDocument.class);
   }

   @Override
   protected boolean sameAs(Element2 other) {
      // Expects other to be of this class; equal only for the same page instance and the same
      // index, while the ClipItem is not compared.
      RemoteControlsPageInsertionPoint otherPoint = (RemoteControlsPageInsertionPoint)other;
      return this.page == otherPoint.page && this.index == otherPoint.index;
   }

   protected Target3 visit(RemoteControlsPageVisitor visitor, HeaderContext context) {
      return visitor.visit(this, context);
   }

   @Override
   protected Target3 doInsert(Session s, HeaderContext context) {
      return this.visit((RemoteControlsPageVisitor)s, context);
   }

   /** The page list the point inserts into: the page it was made for. */
   public RemoteControlsPage getPages() {
      return this.page;
   }
}
