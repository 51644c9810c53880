/*
 * Sample paste target for the content of one zone provider. doInsert casts the session to
 * SampleVisitor, and visit calls its visitMultisampleZoneContent with this point. The document is
 * found from the provider.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;
import unnamed.ZoneProvider;

public class MultisampleZoneContentInsertionPoint extends SampleInsertionPoint {
   private final ZoneProvider content;

   public MultisampleZoneContentInsertionPoint(ZoneProvider zoneProvider, ClipItem target) {
      super(target);
      this.content = zoneProvider;
   }

   public ZoneProvider getContent() {
      return this.content;
   }

   @Override
   public ProjectDocument getDocument() {
      return (ProjectDocument)this.content.findInstance(ProjectDocument.class);
   }

   @Override
   protected boolean sameAs(Element2 e) {
      MultisampleZoneContentInsertionPoint other = (MultisampleZoneContentInsertionPoint)e;
      // Expects e to be of this class; points match when they wrap the same ZoneProvider instance,
      // whatever their ClipItems.
      return this.content == other.content;
   }

   protected Target3 visit(SampleVisitor visitor, HeaderContext clipboardHeaderContext) {
      return visitor.visitMultisampleZoneContent(this, clipboardHeaderContext);
   }

   @Override
   protected Target3 doInsert(Session s, HeaderContext clipboardHeaderContext) {
      return this.visit((SampleVisitor)s, clipboardHeaderContext);
   }
}
