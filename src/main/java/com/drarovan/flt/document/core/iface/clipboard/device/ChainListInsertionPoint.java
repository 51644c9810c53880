/*
 * Marks a place in a chain list where devices can go: either between entries at an index, or onto
 * the entry at that index. The constructors check by assertion that the index fits the mode, and
 * canDropOnto checks it again against the list's current size. Inserting casts the session to a
 * DeviceInsertionTarget and asks it for a chain-list paste built from this point.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AssertUtil2;
import unnamed.ClipItem;
import unnamed.CodeGenPlugin;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.NestedDeviceChain;
import unnamed.Session;
import unnamed.Target3;

public class ChainListInsertionPoint extends DeviceInsertionPoint
{
   @Override
   public ProjectDocument getDocument()
   {
      return (ProjectDocument)this.chainList.findAncestor(ProjectDocument.class);
   }

   /**
    * Records once per class whether assertions are enabled, so each check below is skipped when
    * they are off.
    */
   static
   {
      assertionsDisabled = !(ChainListInsertionPoint.class).desiredAssertionStatus();
   }

   /**
    * A point between the entries, at index, that is not dropped onto an entry.
    */
   public ChainListInsertionPoint(final CodeGenPlugin chainList, final int index, final boolean shouldDropBeforeIfCantDropOnto)
   {
      this(chainList, index, false, shouldDropBeforeIfCantDropOnto, null);
   }

   /**
    * Dropping onto needs an index below the size, since there must be an entry to land on; a point
    * between entries may also equal the size, meaning after the last. For a list of 3, index 3
    * passes only when shouldDropOnto is false.
    */
   public ChainListInsertionPoint(final CodeGenPlugin chainList, final int index, final boolean shouldDropOnto, final boolean shouldDropBeforeIfCantDropOnto, final ClipItem clipItem)
   {
      super(clipItem);
      if (!assertionsDisabled && !AssertUtil2.check(chainList != null))
      {
         throw new AssertionError();
      }
      if (!assertionsDisabled && !AssertUtil2.check(index >= 0))
      {
         throw new AssertionError();
      }
      if (!assertionsDisabled && !AssertUtil2.check(shouldDropOnto ? (index < chainList.size()) : true))
      {
         throw new AssertionError();
      }
      if (!assertionsDisabled && !AssertUtil2.check(!shouldDropOnto ? (index <= chainList.size()) : true))
      {
         throw new AssertionError();
      }
      this.chainList = chainList;
      this.index = index;
      this.shouldDropOnto = shouldDropOnto;
      this.shouldDropBeforeIfCantDropOnto = shouldDropBeforeIfCantDropOnto;
   }

   public CodeGenPlugin getChainList()
   {
      return this.chainList;
   }

   /**
    * Reads the size anew, so if the list has since shrunk, the index is capped at the size: index
    * 5 with 3 entries gives 3.
    */
   public int getClampedIndex()
   {
      return Math.min(this.index, this.chainList.size());
   }

   public NestedDeviceChain getDeviceAtIndex()
   {
      if (!assertionsDisabled && !AssertUtil2.check(this.canDropOnto()))
      {
         throw new AssertionError();
      }
      return this.chainList.getItemAt(this.index);
   }

   @Override
   public boolean isOnTrack()
   {
      return this.canDropOnto();
   }

   /**
    * Both parts are needed: the flag chooses the mode, and the size check keeps an onto-drop from
    * reaching past the current end of the list.
    */
   public boolean canDropOnto()
   {
      return (this.shouldDropOnto) && (this.index < this.chainList.size());
   }

   /**
    * Returns the flag whether or not a drop onto an entry is possible.
    */
   public boolean shouldDropBefore()
   {
      return this.shouldDropBeforeIfCantDropOnto;
   }

   protected Target3 accept(final DeviceInsertionTarget target, final HeaderContext context)
   {
      return target.createChainListPaste(this, context);
   }

   /**
    * Casts without a type check, so the element must be of this class; the list is compared by
    * identity and the clip item is not compared.
    */
   @Override
   protected boolean sameAs(final Element2 element)
   {
      final ChainListInsertionPoint other = (ChainListInsertionPoint)element;
      return (this.chainList == other.chainList) && (this.index == other.index) && (this.shouldDropOnto == other.shouldDropOnto) && (this.shouldDropBeforeIfCantDropOnto == other.shouldDropBeforeIfCantDropOnto);
   }

   static final boolean assertionsDisabled;
   @Override
   protected String describe()
   {
      return "index=" + this.index + ",shouldDropOnto=" + this.shouldDropOnto + ",shouldDropBeforeIfCantDropOnto=" + this.shouldDropBeforeIfCantDropOnto;
   }

   private final int index;
   private final CodeGenPlugin chainList;
   private final boolean shouldDropOnto;
   private final boolean shouldDropBeforeIfCantDropOnto;
   /**
    * The session must be a DeviceInsertionTarget or the cast throws.
    */
   @Override
   protected Target3 doInsert(final Session session, final HeaderContext context)
   {
      return this.accept((DeviceInsertionTarget)session, context);
   }

   /**
    * A point that neither drops onto an entry nor falls back to before.
    */
   public ChainListInsertionPoint(final CodeGenPlugin chainList, final int index, final ClipItem clipItem)
   {
      this(chainList, index, false, false, clipItem);
   }
}
