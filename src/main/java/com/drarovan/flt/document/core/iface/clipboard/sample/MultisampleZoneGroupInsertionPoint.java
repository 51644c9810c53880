/*
 * Sample paste target for a multisample zone group, optionally at one zone holder within it. Its
 * ClipItem is always read as a ZoneGroupTarget, and insertion goes to
 * SampleVisitor.visitMultisampleZoneGroup after doInsert casts the session.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AssertUtil2;
import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.MultisampleZoneGroup;
import unnamed.Session;
import unnamed.Target3;
import unnamed.ZoneGroupTarget;
import unnamed.ZoneHolder;

public class MultisampleZoneGroupInsertionPoint extends SampleInsertionPoint {
   /**
    * True when assertions are disabled for this class; the constructor's check runs only
    * otherwise.
    */
   static final boolean assertionsDisabled = !MultisampleZoneGroupInsertionPoint.class.desiredAssertionStatus();
   private final MultisampleZoneGroup group;
   private final ZoneHolder zone;

   public MultisampleZoneGroupInsertionPoint(MultisampleZoneGroup group, ZoneHolder zone, ClipItem target) {
      super(target);
      // A null group fails here only with assertions on; zone may be null.
      if (!assertionsDisabled && !AssertUtil2.check(group != null)) {
         throw new AssertionError();
      } else {
         this.group = group;
         this.zone = zone;
      }
   }

   public MultisampleZoneGroup getGroup() {
      return this.group;
   }

   public ZoneHolder getZone() {
      return this.zone;
   }

   @Override
   public ProjectDocument getDocument() {
      return (ProjectDocument)this.group.findInstance(ProjectDocument.class);
   }

   public ZoneGroupTarget getZoneGroupTarget() {
      // Must call super.getClipItem, since the override below calls this method and would
      // otherwise recurse without end; the cast fails for a ClipItem that is not a
      // ZoneGroupTarget.
      return (ZoneGroupTarget)super.getClipItem();
   }

   @Override
   protected boolean sameAs(Element2 e) {
      MultisampleZoneGroupInsertionPoint other = (MultisampleZoneGroupInsertionPoint)e;
      // Same group and same zone instance; the ClipItem is not compared.
      return this.group == other.group && this.zone == other.zone;
   }

   protected Target3 visit(SampleVisitor visitor, HeaderContext context) {
      return visitor.visitMultisampleZoneGroup(this, context);
   }

   @Override
   public ClipItem getClipItem() {
      return this.getZoneGroupTarget();
   }

   @Override
   protected Target3 doInsert(Session s, HeaderContext context) {
      return this.visit((SampleVisitor)s, context);
   }
}
