/*
 * Marks a channel of a drum mixer by index as a place for devices, and can turn itself into a
 * point on the drum pad behind that channel. Inserting casts the session to a
 * DeviceInsertionTarget and asks it for a mixer-channel paste.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.ClipItem;
import unnamed.DrumMixer;
import unnamed.DrumPad;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public class DrumMixerChannelInsertionPoint extends DeviceInsertionPoint
{
   public DrumMixer getMixer()
   {
      return this.mixer;
   }

   public int getIndex()
   {
      return this.index;
   }

   /**
    * The mixer is compared by identity; the clip item is not compared.
    */
   @Override
   protected boolean sameAs(final Element2 element)
   {
      final DrumMixerChannelInsertionPoint other = (DrumMixerChannelInsertionPoint)element;
      return (this.mixer == other.mixer) && (this.index == other.index);
   }

   @Override
   public ProjectDocument getDocument()
   {
      return this.mixer.getDocument();
   }

   protected Target3 accept(final DeviceInsertionTarget target, final HeaderContext context)
   {
      return target.createMixerChannelPaste(this, context);
   }

   public DrumMixerChannelInsertionPoint(final DrumMixer mixer, final int index, final ClipItem clipItem)
   {
      super(clipItem);
      this.mixer = mixer;
      this.index = index;
   }

   /**
    * An index past the end is pulled back to the last channel: index 6 with 4 channels uses
    * channel 3. That channel's getItems value then picks the pad, and the clip item carries over
    * to the new point. With no channels the index becomes -1.
    */
   public DrumPadInsertionPoint asDrumPadInsertionPoint()
   {
      int channelIndex = this.index;
      final int channelCount = this.mixer.size();
      if (channelIndex >= channelCount)
      {
         channelIndex = channelCount - 1;
      }
      final int padIndex = this.mixer.getTrack(channelIndex).getItems();
      final DrumPad drumPad = this.mixer.getDrumPad(padIndex);
      final ClipItem clipItem = this.getClipItem();
      final DrumPadInsertionPoint insertionPoint = new DrumPadInsertionPoint(drumPad, clipItem);
      return insertionPoint;
   }

   private final DrumMixer mixer;
   private final int index;
   @Override
   protected Target3 doInsert(final Session session, final HeaderContext context)
   {
      return this.accept((DeviceInsertionTarget)session, context);
   }
}
