/*
 * Marks one drum pad as the place for devices; the pad must be non-null, which is checked by
 * assertion. Inserting casts the session to a DeviceInsertionTarget and has it build a drum-pad
 * paste from this point.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AssertUtil2;
import unnamed.ClipItem;
import unnamed.DrumPad;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public class DrumPadInsertionPoint extends DeviceInsertionPoint
{
   @Override
   public ProjectDocument getDocument()
   {
      return (ProjectDocument)this.drumPad.findAncestor(ProjectDocument.class);
   }

   static
   {
      assertionsDisabled = !(DrumPadInsertionPoint.class).desiredAssertionStatus();
   }

   protected Target3 accept(final DeviceInsertionTarget target, final HeaderContext context)
   {
      return target.createDrumPadPaste(this, context);
   }

   public DrumPadInsertionPoint(final DrumPad drumPad, final ClipItem clipItem)
   {
      super(clipItem);
      if (!assertionsDisabled && !AssertUtil2.check(drumPad != null))
      {
         throw new AssertionError();
      }
      this.drumPad = drumPad;
   }

   public DrumPad getDrumPad()
   {
      return this.drumPad;
   }

   static final boolean assertionsDisabled;
   private final DrumPad drumPad;
   /**
    * Two points are the same only for the very same pad object; the clip item is not compared.
    */
   @Override
   protected boolean sameAs(final Element2 element)
   {
      final DrumPadInsertionPoint other = (DrumPadInsertionPoint)element;
      return this.drumPad == other.drumPad;
   }

   @Override
   protected Target3 doInsert(final Session session, final HeaderContext context)
   {
      return this.accept((DeviceInsertionTarget)session, context);
   }
}
