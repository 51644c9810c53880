/*
 * Describes the beat time ruler widget as a spec: one shared instance registered under a name and
 * a numeric id, inheriting RulerTimelineWidget.INSTANCE11's spec and producing ClipPlaybackWidget
 * objects. The field-collecting and spec-finishing steps only defer to the inherited ones.
 * createRulerBase, createTimelineBase and createGroup each return a new ClipPlaybackWidget through
 * createModel2, so every call yields a separate instance.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class BeatTimeRulerSpec
   extends RulerTimelineWidget<ClipPlaybackWidget>
{
   /**
    * The only instance, since the constructor is private.
    */
   public static final BeatTimeRulerSpec INSTANCE12 = new BeatTimeRulerSpec();

   private BeatTimeRulerSpec()
   {
      super( "beat_time_ruler_timeline_widget", 3480 );
   }

   @Override
   public void defineSpec()
   {
      setSuperSpec( RulerTimelineWidget.INSTANCE11 );

   }

   @Override
   protected void collectFields( final List<String> names )
   {
      super.collectFields( names );

   }

   @Override
   public void finishSpec()
   {
      super.finishSpec();

   }

   @Override
   public Class<ClipPlaybackWidget> getWidgetClass()
   {
      return ClipPlaybackWidget.class;
   }

   protected ClipPlaybackWidget createModel2()
   {
      return new ClipPlaybackWidget();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

   @Override
   public String getPackagePath()
   {
      return "core/timeline";
   }

   @Override
   protected TimeRulerBase createRulerBase()
   {
      return createModel2();
   }

   @Override
   protected AbstractTimelineBase createTimelineBase()
   {
      return createModel2();
   }

   @Override
   protected Group createGroup()
   {
      return createModel2();
   }

}
