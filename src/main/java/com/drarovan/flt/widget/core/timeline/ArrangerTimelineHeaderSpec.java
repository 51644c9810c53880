/*
 * Describes the arranger timeline header widget as a spec: one shared instance registered under a
 * name and a numeric id, inheriting TimelineHeaderWidget's spec and producing ArrangerRulerWidget
 * objects. The field-collecting and spec-finishing steps add nothing to the inherited ones. Each
 * of createTimelineBase and createGroup returns a new ArrangerRulerWidget through createModel, so
 * the objects asked for as different base types are separate instances.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class ArrangerTimelineHeaderSpec
   extends TimelineHeaderWidget<ArrangerRulerWidget>
{
   /**
    * The only instance, since the constructor is private.
    */
   public static final ArrangerTimelineHeaderSpec INSTANCE10 = new ArrangerTimelineHeaderSpec();

   private ArrangerTimelineHeaderSpec()
   {
      super( "arranger_timeline_header_widget", 2883 );
   }

   @Override
   public void defineSpec()
   {
      setSuperSpec( TimelineHeaderWidget.INSTANCE );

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
   public Class<ArrangerRulerWidget> getWidgetClass()
   {
      return ArrangerRulerWidget.class;
   }

   protected ArrangerRulerWidget createModel()
   {
      return new ArrangerRulerWidget();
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
   protected AbstractTimelineBase createTimelineBase()
   {
      return createModel();
   }

   @Override
   protected Group createGroup()
   {
      return createModel();
   }

}
