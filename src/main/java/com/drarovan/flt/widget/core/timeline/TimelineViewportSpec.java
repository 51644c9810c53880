/*
 * Describes the timeline viewport widget as a spec: one shared instance registered under a name
 * and a numeric id, inheriting ViewportWidgetSpec's spec and producing CreateTimelineTool objects.
 * The field-collecting and spec-finishing steps only defer to the inherited ones.
 * createViewportBase and createGroup each return a new CreateTimelineTool through createModel, so
 * the two are separate instances.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.ViewportBase;
import unnamed.ViewportWidgetSpec;

public class TimelineViewportSpec
   extends ViewportWidgetSpec<CreateTimelineTool>
{
   /**
    * The only instance, since the constructor is private.
    */
   public static final TimelineViewportSpec INSTANCE = new TimelineViewportSpec();

   private TimelineViewportSpec()
   {
      super( "timeline_viewport_widget", 2501 );
   }

   @Override
   public void defineSpec()
   {
      setSuperSpec( ViewportWidgetSpec.INSTANCE );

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
   public Class<CreateTimelineTool> getWidgetClass()
   {
      return CreateTimelineTool.class;
   }

   protected CreateTimelineTool createModel()
   {
      return new CreateTimelineTool();
   }

   @Override
   public String getPackagePath()
   {
      return "core/timeline";
   }

   @Override
   protected ViewportBase createViewportBase()
   {
      return createModel();
   }

   @Override
   protected Group createGroup()
   {
      return createModel();
   }

}
