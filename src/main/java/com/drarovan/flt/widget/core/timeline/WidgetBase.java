package com.drarovan.flt.widget.core.timeline;

public class WidgetBase extends AbstractAutomationSequence
{
   protected WidgetBase()
   {
      super();
   }

   /** The widget's content: the foreground and the overlay of the lane chain. */
   @Override
   protected void paintAllLayers(com.drarovan.graphics.GraphicsContext graphics, double startTime, double endTime,
      com.drarovan.base.geom.LongRectangle bounds)
   {
      drawForeground(graphics, startTime, endTime, bounds);
      drawOverlay(graphics, startTime, endTime, bounds);
   }

   /** The items in a rectangle of the widget: the elements there. */
   @Override
   public java.util.Collection findNotesIn(com.drarovan.base.geom.DoubleRectangle rect)
   {
      return findElementsIn(rect);
   }

   /** A drawable of the widget is drawn with the widget's other items: the widget is repainted. */
   @Override
   protected void renderTo(unnamed.Drawable drawable, double start, double end)
   {
      repaint();
   }

   /** Events of the widget are drawn with its other items: the widget is repainted. */
   @Override
   protected void paintEvents(unnamed.EventRenderable renderable, double start, double end, boolean selected)
   {
      repaint();
   }

   /** A note built at the position: the one the widget's timeline view builds at the position's time, in no particular row. */
   @Override
   public unnamed.Element2 buildNote(unnamed.Session session, unnamed.NotePosition position)
   {
      final unnamed.ClipTimelineView view = getTimelineView();
      if (view == null) {
         return null;
      }
      return view.buildNote(session, timeToX(position.getTime()), -1, -1, position.getVelocity(), position.getDuration(),
         getCrossingSource(), null);
   }

   /** The renderer of the widget's items: one that draws them in the widget's selection, at no offset. */
   @Override
   protected com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer createRenderer(
      com.drarovan.graphics.GraphicsContext graphics, com.drarovan.base.geom.LongRectangle bounds)
   {
      return new com.drarovan.flt.widget.core.timeline.renderer.ZeroOffsetRenderer(graphics, this, this, getSelection(), bounds);
   }
}
