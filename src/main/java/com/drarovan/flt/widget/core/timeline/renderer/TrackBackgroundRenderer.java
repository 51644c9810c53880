package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.InputContext;
import unnamed.NoteSelection;
import unnamed.Placement;
import unnamed.PositionListener;

/**
 * Paints the background behind each clip of a track as the clips are visited: each clip moves the
 * pen to its start and then places its length. Clips shown under the track's own clips are
 * painted lighter.
 */
public class TrackBackgroundRenderer implements PositionListener
{
   protected final GraphicsContext graphics;
   protected final GroupTrack track;
   protected final NoteSelection selection;
   protected final LongRectangle bounds;
   private boolean background;
   private double x;
   private double y;

   public TrackBackgroundRenderer(final GraphicsContext graphics, final GroupTrack track, final Component owner,
      final Object context, final NoteSelection selection, final LongRectangle bounds)
   {
      this.graphics = graphics;
      this.track = track;
      this.selection = selection;
      this.bounds = bounds;
   }

   /** Whether the clips visited are those shown under the track's own. */
   public void setBackground(final boolean background)
   {
      this.background = background;
   }

   protected boolean isBackground()
   {
      return background;
   }

   @Override
   public void moveTo(final double x, final double y, final InputContext context)
   {
      this.x = x;
      this.y = y;
   }

   @Override
   public void moveRelative(final double dx, final double dy, final InputContext context)
   {
      this.x += dx;
      this.y += dy;
   }

   @Override
   public void applyTo(final Placement placement, final double length, final boolean selected)
   {
      paintClip(x, y, length, bounds.getHeight(), selected);
   }

   protected void paintClip(final double x, final double y, final double length, final double height,
      final boolean selected)
   {
      graphics.setColor(background ? Color3.BACKGROUND.mix(Color3.WHITE, 0.05f) : Color3.BACKGROUND);
      graphics.fillRect(x, y, length, height);
   }
}
