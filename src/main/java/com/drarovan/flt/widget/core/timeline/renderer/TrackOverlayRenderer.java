package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Paints the overlay over each clip of a track as the clips are visited: a highlight over the
 * selected ones, and a shade over those shown under the track's own clips.
 */
public class TrackOverlayRenderer extends TrackBackgroundRenderer
{
   public TrackOverlayRenderer(final GraphicsContext graphics, final GroupTrack track, final Component owner,
      final Object context, final NoteSelection selection, final LongRectangle bounds)
   {
      super(graphics, track, owner, context, selection, bounds);
   }

   @Override
   protected void paintClip(final double x, final double y, final double length, final double height,
      final boolean selected)
   {
      if (selected)
      {
         graphics.setColor(Color3.HIGHLIGHT);
         graphics.fillRect(x, y, length, height);
      }
      else if (isBackground())
      {
         graphics.setColor(Color3.SHADE);
         graphics.fillRect(x, y, length, height);
      }
   }
}
