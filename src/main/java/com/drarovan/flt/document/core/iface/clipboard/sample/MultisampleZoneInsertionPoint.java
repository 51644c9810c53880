/*
 * Sample paste target for a drop into a multisample zone group. It records where and how new zones
 * should go: the group and an optional parent holder, zone index, key, velocity, select value, key
 * size, screen position and a SampleSource to spread by. Several ints and the key size use -1 for
 * "not given". The point forwards to SampleVisitor.visitMultisampleZone. It also adjusts labels
 * and flags for the spread-by-secondary-axis modifier, turning on that modifier's bit when
 * spreadOnSecondaryAxis is set.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.sound.MidiPitchConverter;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;

import java.util.Objects;

import unnamed.AssertUtil2;
import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.MultisampleZoneGroup;
import unnamed.Session;
import unnamed.Target3;
import unnamed.ZoneHolder;
import unnamed.ZoneProvider;

public class MultisampleZoneInsertionPoint extends SampleInsertionPoint {
   /**
    * True when assertions are disabled for this class; the constructor's checks run only when they
    * are on.
    */
   static final boolean assertionsDisabled = !MultisampleZoneInsertionPoint.class.desiredAssertionStatus();
   private final MultisampleZoneGroup group;
   private final int index;
   private final int velocity;
   private final int selectParamValue;
   private final ZoneHolder parentGroup;
   private final int key;
   private final double keySizeInput;
   private final DoublePoint screenPos;
   private final boolean spreadOnSecondaryAxis;
   /**
    * Assigned only in the constructor, where it must be non-null.
    */
   private SampleSource spreadBy;

   public MultisampleZoneInsertionPoint(MultisampleZoneGroup group, ZoneHolder parentGroup, int index, int key, int velocity, int selectParamValue, double keySizeInput, SampleSource spreadBy, DoublePoint screenPos, ClipItem target, boolean spreadOnSecondaryAxis) {
      super(target);
      // Each check below runs only with assertions enabled and throws AssertionError at the first
      // failure, before any field is set.
      if (!MultisampleZoneInsertionPoint.assertionsDisabled && !AssertUtil2.check(group != null)) {
         throw new AssertionError();
      } else if (!MultisampleZoneInsertionPoint.assertionsDisabled && !AssertUtil2.check(parentGroup != null ? parentGroup.getGroup() == group : true)) {
         throw new AssertionError();
      } else if (!MultisampleZoneInsertionPoint.assertionsDisabled && !AssertUtil2.check(key != -1 ? MidiPitchConverter.isValidNote(key) : true)) {
         throw new AssertionError();
      } else if (!MultisampleZoneInsertionPoint.assertionsDisabled && !AssertUtil2.check(keySizeInput != -1.0D ? keySizeInput >= 0.0D && keySizeInput <= 1.0D : true)) {
         throw new AssertionError();
      } else if (!MultisampleZoneInsertionPoint.assertionsDisabled && !AssertUtil2.check(index != -1 ? index >= 0 && index <= group.getZoneCount() : true)) {
         throw new AssertionError();
      } else if (!MultisampleZoneInsertionPoint.assertionsDisabled && !AssertUtil2.check(velocity != -1 ? MidiPitchConverter.isValidVelocity(velocity) : true)) {
         throw new AssertionError();
      } else if (!MultisampleZoneInsertionPoint.assertionsDisabled && !AssertUtil2.check(spreadBy != null)) {
         throw new AssertionError();
      } else if (!MultisampleZoneInsertionPoint.assertionsDisabled && !AssertUtil2.check(selectParamValue != -1 ? ZoneProvider.isValidSelectParam(selectParamValue) : true)) {
         throw new AssertionError();
      } else {
         this.parentGroup = parentGroup;
         this.group = group;
         this.index = index;
         this.key = key;
         this.keySizeInput = keySizeInput;
         this.velocity = velocity;
         this.selectParamValue = selectParamValue;
         this.spreadBy = spreadBy;
         this.screenPos = screenPos;
         this.spreadOnSecondaryAxis = spreadOnSecondaryAxis;
      }
   }

   public MultisampleZoneGroup getGroup() {
      return this.group;
   }

   public ZoneHolder getParentGroup() {
      return this.parentGroup;
   }

   public int getIndex() {
      return this.index;
   }

   public int getKey() {
      return this.key;
   }

   public int getKeyOrDefault() {
      // Falls back to 60 when no key was given; any other value is returned unchanged.
      return this.key == -1 ? 60 : this.key;
   }

   public double getKeySizeInput() {
      return this.keySizeInput;
   }

   public int getVelocity() {
      return this.velocity;
   }

   public int getSelectParamValue() {
      return this.selectParamValue;
   }

   public SampleSource getSpreadBy() {
      return this.spreadBy;
   }

   public String labelFor(InsertModifier modifier, SampleVisitor visitor, int flags) {
      // For the spread modifier the label is a name key built from the spread source, so a source
      // named "x" gives the key for "spread_by_x"; other modifiers use the inherited label with
      // flags.
      if (modifier == FileInsertionHandler.spreadBySecondaryAxis) {
         return InsertModifier.getNameKey("spread_by_" + this.spreadBy.getName());
      } else {
         return super.label(modifier, visitor, flags);
      }
   }

   public String labelForDefault(InsertModifier modifier, SampleVisitor visitor) {
      // Like labelFor but with the inverse name key, and the inherited label without flags.
      if (modifier == FileInsertionHandler.spreadBySecondaryAxis) {
         return InsertModifier.getInverseNameKey("spread_by_" + this.spreadBy.getName());
      } else {
         return super.label(modifier, visitor);
      }
   }

   @Override
   public ProjectDocument getDocument() {
      return (ProjectDocument)this.group.findInstance(ProjectDocument.class);
   }

   @Override
   protected boolean sameAs(Element2 e) {
      MultisampleZoneInsertionPoint other = (MultisampleZoneInsertionPoint)e;
      // Every field takes part, objects by identity and numbers by value; Objects.equals treats
      // two null screen positions as equal.
      return this.group == other.group && this.parentGroup == other.parentGroup && this.index == other.index && this.key == other.key && this.keySizeInput == other.keySizeInput && this.velocity == other.velocity && this.selectParamValue == other.selectParamValue && this.spreadBy == other.spreadBy && this.spreadOnSecondaryAxis == other.spreadOnSecondaryAxis && Objects.equals(this.screenPos, other.screenPos);
   }

   @Override
   protected String describe() {
      // With no parent, index 2, key 60 and the rest -1, this gives
      // "group=none,index=2,key=60,velocity=-1,selectParamValue=-1,keySizeInput=-1.0"; the screen
      // position is appended only when present.
      return "group=" + (this.parentGroup != null ? this.parentGroup.describe() : "none") + ",index=" + this.index + ",key=" + this.key + ",velocity=" + this.velocity + ",selectParamValue=" + this.selectParamValue + ",keySizeInput=" + this.keySizeInput + (this.screenPos != null ? ",screenPos=" + this.screenPos : "");
   }

   protected Target3 visit(SampleVisitor visitor, HeaderContext context) {
      return visitor.visitMultisampleZone(this, context);
   }

   public int getFlags(SampleVisitor visitor, int flags) {
      // Starts from the inherited flags; calling super skips the visitCountAt override below,
      // which leads back here.
      int i = super.visitCountAt(visitor, flags);
      if (this.spreadOnSecondaryAxis) {
         // OR keeps every inherited bit, so inherited flags 1 with a mask of 4 would give 5.
         i |= FileInsertionHandler.spreadBySecondaryAxis.getBitMask();
      }

      return i;
   }

   public DoublePoint getScreenPos() {
      return this.screenPos;
   }

   /**
    * These label overrides cast the session to SampleVisitor, so a session of another type fails
    * here.
    */
   @Override
   public String label(InsertModifier modifier, Session visitor) {
      return this.labelForDefault(modifier, (SampleVisitor) visitor);
   }

   @Override
   public String label(InsertModifier modifier, Session visitor, int flags) {
      return this.labelFor(modifier, (SampleVisitor) visitor, flags);
   }

   /**
    * Routes through getFlags so the spread bit is added when requested.
    */
   @Override
   public int visitCountAt(Session visitor, int flags) {
      return this.getFlags((SampleVisitor) visitor, flags);
   }

   @Override
   protected Target3 doInsert(Session s, HeaderContext context) {
      return this.visit((SampleVisitor)s, context);
   }

   /** The zone index the drop inserts at (-1 for none): getIndex. */
   public int getInsertIndex() {
      return this.getIndex();
   }
}
