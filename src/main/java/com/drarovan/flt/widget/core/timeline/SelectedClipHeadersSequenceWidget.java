/*
 * Describes a non-interactive widget type as a singleton. initialize makes
 * ClipHeaderSequenceType.INSTANCE its supertype, and getInstanceClass reports
 * ClipLaneTimelineWidget. Both factory hooks build a new ClipLaneTimelineWidget through
 * createHeaderSequence.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Group;

import unnamed.AbstractTimelineBase;

public class SelectedClipHeadersSequenceWidget extends ClipHeaderSequenceType
{
   @Override
   public Class getInstanceClass()
   {
      return ClipLaneTimelineWidget.class;
   }

   @Override
   public void initialize()
   {
      setSuperType(ClipHeaderSequenceType.INSTANCE);
   }

   @Override
   protected void collectFields(final List params)
   {
      super.collectFields(params);
   }

   @Override
   public void finish()
   {
      super.finish();
   }

   @Override
   public String getPackagePath()
   {
      return "core/timeline";
   }

   /**
    * The only instance, since the constructor is private.
    */
   public static final SelectedClipHeadersSequenceWidget INSTANCE = new SelectedClipHeadersSequenceWidget();

   private SelectedClipHeadersSequenceWidget()
   {
      super("selected_clip_headers_sequence_widget", 2882);
   }

   @Override
   protected AbstractTimelineBase createTimelineBase()
   {
      return createHeaderSequence();
   }

   @Override
   protected Group createGroup()
   {
      return createHeaderSequence();
   }

   /**
    * The single creation point for both createTimelineBase and createGroup, so overriding it
    * changes what both return.
    */
   protected ClipLaneTimelineWidget createHeaderSequence()
   {
      return new ClipLaneTimelineWidget();
   }

   @Override
   public boolean isInteractive()
   {
      return false;
   }
}
