package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import unnamed.DisplayHost;
import unnamed.NoteSelection;
import unnamed.TimeGrid;
import unnamed.TimelineContext;
import unnamed.TimelineEditor;
import unnamed.TimelineItem;
import unnamed.TimelineLayoutHost;

/**
 * A lane drawn over a timeline, such as the play position: it takes the clip and play position
 * from the editor when there is one, or else from the timeline item of its layout, and paints in
 * the timeline's colours.
 */
public abstract class TimelineOverlayWidget extends TimelineLaneWidget implements TimeRulerBase
{
   private TimelineLayoutHost layout;
   private TimelineEditor editor;
   private boolean constructed;
   /** The timeline whose time the overlay's positions are on. */
   protected TimelineContext timeBase;

   protected TimelineOverlayWidget()
   {
   }

   protected void init(final TimelineContext context, final TimelineLayoutHost layout, final TimelineEditor editor)
   {
      bindContext(context);
      this.timeBase = context;
      this.layout = layout;
      this.editor = editor;
   }

   protected void finishSetup()
   {
      repaint();
   }

   protected void completeConstruction()
   {
      constructed = true;
   }

   public boolean getConstructionState()
   {
      return constructed;
   }

   /** In editor mode the editor drives the overlay. */
   protected boolean isEditorMode()
   {
      return editor != null;
   }

   @Override
   public TimelineEditor getEditor()
   {
      return editor != null ? editor : super.getEditor();
   }

   /** The timeline item the layout shows, if it shows one. */
   protected TimelineItem getTimelineItem()
   {
      final Object model = layout != null ? layout.getModel() : null;
      return model instanceof TimelineItem ? (TimelineItem) model : null;
   }


   protected TimeGrid getTimeGrid()
   {
      final Object grid = getSnapGrid();
      return grid instanceof TimeGrid ? (TimeGrid) grid : null;
   }

   protected void attach(final DisplayHost host)
   {
      onDisplayAttached(host);
   }

   protected void detach()
   {
      onDisplayDetached();
   }

   protected long scale(final long length)
   {
      return scaledPixels(length);
   }

   protected void paint(final GraphicsContext graphics, final double start, final double end,
      final LongRectangle bounds)
   {
      paint(graphics);
   }
}
