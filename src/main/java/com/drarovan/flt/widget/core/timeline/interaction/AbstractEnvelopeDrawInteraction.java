/*
 * Ties pencil drawing to an automation timeline's envelope editor. The curve shape used for
 * fitting comes from the editor, and the stroke arrays that the pencil base builds during a drag
 * and on release are forwarded to the editor's preview and commit. The timeline, owner and
 * envelope editor are all read from the base interaction's owner, cast to AutomationTimelineBase,
 * so that owner must be such a timeline.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;

import unnamed.CurveShape;
import unnamed.EnvelopeEditor;
import unnamed.Component;

public abstract class AbstractEnvelopeDrawInteraction extends PencilDrawInteraction
{
   @Override
   public CurveShape getCurveSettings()
   {
      return this.getEnvelopeRenderer().getCurveShape();
   }

   @Override
   protected void commitCurve(final double[] times, final double[] values, final boolean closed,
      final boolean up, final double width)
   {
      this.getEnvelopeRenderer().commit(times, values, closed, up, width);
   }

   @Override
   protected void previewCurve(final double[] times, final double[] values, final boolean closed,
      final boolean up, final double width)
   {
      this.getEnvelopeRenderer().preview(times, values, closed, up, width);
   }

   /**
    * Goes through super.getTimeline(), which casts the base owner. Calling this class's
    * getTimeline or getOwner here instead would call back into this method without end.
    */
   public AutomationTimelineBase getAutomationTimeline()
   {
      return (AutomationTimelineBase)super.getTimeline();
   }

   protected EnvelopeEditor getEnvelopeRenderer()
   {
      return this.getAutomationTimeline().getEnvelopeEditor();
   }

   @Override
   public AutomationLaneBase getTimeline()
   {
      return this.getAutomationTimeline();
   }

   @Override
   public Component getOwner()
   {
      return this.getAutomationTimeline();
   }

   /** The automation timeline the interaction draws on (getAutomationTimeline under the name the adapters narrow). */
   public AutomationTimelineBase checkSegmentsOrdered()
   {
      return this.getAutomationTimeline();
   }
}
