/*
 * Marks a place in a device chain where devices go, either inserted at an index or replacing the
 * device there, and it may carry a list of tracks a paste is aimed at. isEnabled and the
 * constructor assertions hold the same index rule, with isEnabled rechecking it against the
 * chain's current size. canInsertInto and doInsert cast the session to a DeviceInsertionTarget. A
 * read-only chain is refused, and otherwise the target builds the chain paste from this point.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AssertUtil2;
import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.ParamSet;
import unnamed.Session;
import unnamed.Target3;
import unnamed.TrackContainer;

public class DeviceChainInsertionPoint extends DeviceInsertionPoint
{
   /**
    * Replacing needs an existing device, so the index must be below the size; inserting may also
    * equal the size, which appends. With 3 devices, index 3 is enabled for an insert and disabled
    * for a replace. A negative index or a disabled parent always fails.
    */
   @Override
   public boolean isEnabled()
   {
      if ((this.index < 0) || !super.isEnabled())
      {
         return false;
      }
      if (this.shouldReplace)
      {
         if (this.index >= this.deviceChain.size())
         {
            return false;
         }
      }
      else if (this.index > this.deviceChain.size())
      {
         return false;
      }
      return true;
   }

   @Override
   public ProjectDocument getDocument()
   {
      return (ProjectDocument)this.deviceChain.findAncestor(ProjectDocument.class);
   }

   /**
    * Records once whether assertions are enabled for this class.
    */
   static
   {
      assertionsDisabled = !(DeviceChainInsertionPoint.class).desiredAssertionStatus();
   }

   /**
    * A point that inserts at index, replacing no device.
    */
   public DeviceChainInsertionPoint(final ParamSet deviceChain, final int index, final boolean shouldInsertBeforeIfCantReplace)
   {
      this(deviceChain, index, false, shouldInsertBeforeIfCantReplace, null);
   }

   /**
    * A point that inserts at index, replacing no device, for a paste that goes to the tracks given
    * (a list, such as the main tracks of the chain's track group). The parameter is declared as an
    * Object so that a null third argument still picks the clip item form above.
    */
   public DeviceChainInsertionPoint(final ParamSet deviceChain, final int index, final Object tracks)
   {
      this(deviceChain, index, false, false, tracks);
   }

   /** The same, replacing the device at index when shouldReplace is set. */
   public DeviceChainInsertionPoint(final ParamSet deviceChain, final int index, final boolean shouldReplace, final boolean shouldInsertBeforeIfCantReplace, final Object tracks)
   {
      // The null is cast to ClipItem so the call resolves to the clip item constructor rather than
      // back to this one. The tracks field is initialised by the time this body runs, so the copy
      // can go straight into it. A non-null argument that is not a Collection adds nothing.
      this(deviceChain, index, shouldReplace, shouldInsertBeforeIfCantReplace, (ClipItem) null);
      if (tracks instanceof java.util.Collection)
      {
         this.tracks.addAll((java.util.Collection) tracks);
      }
   }

   /** The tracks a paste at the point goes to; empty when the point names none. */
   public java.util.List getTracks()
   {
      // The view cannot be changed through, but it shows any later change to the list behind it.
      return java.util.Collections.unmodifiableList(this.tracks);
   }

   private final java.util.List tracks = new java.util.ArrayList();

   /**
    * Holds the same index rule as isEnabled, but as assertions, so it applies only when assertions
    * are on and only at construction.
    */
   public DeviceChainInsertionPoint(final ParamSet deviceChain, final int index, final boolean shouldReplace, final boolean shouldInsertBeforeIfCantReplace, final ClipItem clipItem)
   {
      super(clipItem);
      if (!assertionsDisabled && !AssertUtil2.checkNotNull(deviceChain != null))
      {
         throw new AssertionError();
      }
      if (!assertionsDisabled && !AssertUtil2.check(index >= 0))
      {
         throw new AssertionError();
      }
      if (!assertionsDisabled && !AssertUtil2.check(shouldReplace ? (index < deviceChain.size()) : index <= deviceChain.size()))
      {
         throw new AssertionError();
      }
      this.deviceChain = deviceChain;
      this.index = index;
      this.shouldReplace = shouldReplace;
      this.shouldInsertBeforeIfCantReplace = shouldInsertBeforeIfCantReplace;
   }

   /**
    * Both the chain's read-only state and the parent's check must pass.
    */
   protected boolean isAcceptable(final DeviceInsertionTarget target)
   {
      return !this.deviceChain.isReadOnly() && super.canInsertInto(target);
   }

   /**
    * Casts without a type check; the chain is compared by identity, and the clip item and tracks
    * are not compared.
    */
   @Override
   protected boolean sameAs(final Element2 element)
   {
      final DeviceChainInsertionPoint other = (DeviceChainInsertionPoint)element;
      return (this.deviceChain == other.deviceChain) && (this.index == other.index) && (this.shouldReplace == other.shouldReplace) && (this.shouldInsertBeforeIfCantReplace == other.shouldInsertBeforeIfCantReplace);
   }

   protected Target3 accept(final DeviceInsertionTarget target, final HeaderContext context)
   {
      return target.createDeviceChainPaste(this, context);
   }

   public ParamSet getDeviceChain()
   {
      return this.deviceChain;
   }

   /**
    * The size is read anew: index 4 in a chain now holding 2 devices gives 2.
    */
   public int getClampedIndex()
   {
      return Math.min(this.index, this.deviceChain.size());
   }

   /**
    * Asserts that the index still names a device; with assertions off, the chain's own getItemAt
    * decides what an out-of-range index does.
    */
   public TrackContainer getDeviceAtIndex()
   {
      if (!assertionsDisabled && !AssertUtil2.check(this.index < this.deviceChain.size()))
      {
         throw new AssertionError();
      }
      return this.deviceChain.getItemAt(this.index);
   }

   /**
    * True only for a replacing point whose index still names a device.
    */
   @Override
   public boolean isOnTrack()
   {
      return (this.shouldReplace) && (this.index < this.deviceChain.size());
   }

   /**
    * Meant for a replacing point, which the assertion demands; shouldInsertBeforeIfCantReplace
    * reads the same flag without that condition.
    */
   public boolean shouldInsertBefore()
   {
      if (!assertionsDisabled && !AssertUtil2.check(this.shouldReplace))
      {
         throw new AssertionError();
      }
      return this.shouldInsertBeforeIfCantReplace;
   }

   /**
    * The flag as given, whether or not the point replaces.
    */
   public boolean shouldInsertBeforeIfCantReplace()
   {
      return this.shouldInsertBeforeIfCantReplace;
   }

   static final boolean assertionsDisabled;
   private final boolean shouldInsertBeforeIfCantReplace;
   private final boolean shouldReplace;
   @Override
   protected String describe()
   {
      return "deviceChain=" + this.deviceChain.getName() + ",index=" + this.index + ",shouldReplace=" + this.shouldReplace + ",shouldInsertBeforeIfCantReplace=" + this.shouldInsertBeforeIfCantReplace;
   }

   private final int index;
   /**
    * A session that is not a DeviceInsertionTarget makes the cast throw.
    */
   @Override
   protected boolean canInsertInto(final Session session)
   {
      return this.isAcceptable((DeviceInsertionTarget)session);
   }

   private final ParamSet deviceChain;
   @Override
   protected Target3 doInsert(final Session session, final HeaderContext context)
   {
      return this.accept((DeviceInsertionTarget)session, context);
   }

   public DeviceChainInsertionPoint(final ParamSet deviceChain, final int index, final ClipItem clipItem)
   {
      this(deviceChain, index, false, false, clipItem);
   }
}
