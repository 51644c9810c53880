package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipEventBase;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PlaceholderItem;
import unnamed.PointerHandler;
import unnamed.PointerInfo;
import unnamed.TimelineItem;

/**
 * Renders the audio events of one lane: each event is a box as tall as the lane, at its time
 * moved by the lane's time offset and scaled by its time scale. Events of an inactive lane are
 * dimmed; highlighted events are lighter.
 */
public class AudioEventRenderer extends BaseTimelineRenderer
{
   private final long timeOffset;
   private final double timeScale;
   private boolean active = true;
   private boolean highlighted;

   public AudioEventRenderer(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds, final long timeOffset, final int laneIndex,
      final double timeScale)
   {
      super(graphics, owner, context, selection, bounds);
      this.timeOffset = timeOffset;
      this.timeScale = timeScale;
   }

   /**
    * The form the audio lane paints with: the lane's item list in place of a time scale, as the
    * flagged and hit-test passes take it; the events are not scaled.
    */
   public AudioEventRenderer(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds, final long timeOffset, final int laneIndex,
      final java.util.List items)
   {
      this(graphics, owner, context, selection, bounds, timeOffset, laneIndex, 1.0);
   }

   public void setActive(final boolean active)
   {
      this.active = active;
   }

   public void setHighlighted(final boolean highlighted)
   {
      this.highlighted = highlighted;
   }

   @Override
   protected double computeStart(final Object item, final double position)
   {
      return (position - timeOffset) * timeScale;
   }

   @Override
   protected double measureOffset(final Object item, final double position)
   {
      return bounds.getHeight();
   }

   @Override
   protected double measureValue(final Object item, final double position, final ItemFilter owner,
      final TimelineItem holder)
   {
      return bounds.getY();
   }

   @Override
   public Color3 colorFor(final Object item, final TimelineItem orphan, final ItemFilter owner)
   {
      return shade(super.colorFor(item, orphan, owner));
   }

   private Color3 shade(final Color3 color)
   {
      final Color3 dimmed = active ? color : color.mix(Color3.BACKGROUND, 0.6f);
      return highlighted ? dimmed.mix(Color3.WHITE, 0.2f) : dimmed;
   }

   /**
    * Draws an audio event of the lane's clip: its box across its time in the clip's colour, as tall
    * as the lane, and over it the event's drawing of its fades (ClipEventBase.drawWaveform: the
    * gain of each fade, silence at the bottom, full gain at the top), stroked as it draws them, at
    * its time in the clip.
    */
   public void drawEvent(final ClipEventBase event, final PlaceholderItem clip)
   {
      final GraphicsContext graphics = getGraphics();
      final double start = event.toAbsoluteTime(0, clip);
      final double x0 = toPixels(start);
      final double top = bounds.getY();
      final double height = bounds.getHeight();
      final Color3 color = shade(clip != null ? clip.getColor() : Color3.DEFAULT);
      graphics.setColor(color);
      graphics.beginPath();
      graphics.rectangle(x0, top, toPixels(start + event.getDuration()) - x0, height);
      graphics.fill();
      graphics.endPath();
      graphics.setColor(color.contrast());
      graphics.beginPath();
      event.drawWaveform(new PointerHandler()
      {
         @Override
         public void onPress(final double x, final double y, final PointerInfo pointerInfo)
         {
            graphics.moveTo(x, y);
         }

         @Override
         public void onMove(final double x, final double y)
         {
            graphics.lineTo(x, y);
         }
      }, x0, top, toPixels(start + event.getDuration()) - x0, height);
      graphics.stroke();
      graphics.endPath();
   }
}
