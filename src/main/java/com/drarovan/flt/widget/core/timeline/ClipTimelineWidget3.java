/*
 * Shows a clip's content as notes on a timeline, drawn through a view model. create runs initWith
 * and then completeInit, and initWith passes the content, view model and both flags to initClip
 * before setUpClip. The widget takes the timeline theme, draws with a NoteRenderer over its view
 * model, cannot be selected, and counts every point as a hit.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.ClipLabelRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipTimelineView;
import unnamed.Assertions3;
import unnamed.ClipContent;

public class ClipTimelineWidget3
   extends NoteClipTimelineBase
{

   /**
    * The editable and contractStacked flags are passed unchanged to initClip.
    */
   public static ClipTimelineWidget3 create( final ClipContent clipData, final ClipTimelineView viewmodel,
      final boolean editable, final boolean contractStacked )
   {
      final ClipTimelineWidget3 widget = new ClipTimelineWidget3();
      widget.initWith( clipData, viewmodel, editable, contractStacked );
      widget.completeInit();
      assert Assertions3.expect( widget.isInitComplete() );
      return widget;
   }

   protected ClipTimelineWidget3()
   {
      super();
   }

   protected final void initWith( final ClipContent clipData, final ClipTimelineView viewmodel,
      final boolean editable, final boolean contractStacked )
   {
      super.initClip( clipData, viewmodel, editable, contractStacked );
      setUpClip();
   }

   @Override
   public boolean isSelectable()
   {
      return false;
   }

   @Override
   public WidgetTheme getTheme()
   {
      return getAppearance().getThemes().getTimelineTheme();
   }

   @Override
   protected ClipLabelRenderer createRenderer( final GraphicsContext gc, final LongRectangle rect )
   {
      // A new renderer is built for each call, with the graphics context and rectangle it is
      // given.
      return new NoteRenderer( gc, this, this, getViewModel(), rect );
   }

   @Override
   public boolean hitTest( final double cx, final double cy )
   {
      // Every point counts as inside the widget, whatever its coordinates.
      return true;
   }

}
