package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.NoteColorMode;
import unnamed.NoteSelection;
import unnamed.ProjectData;
import unnamed.SelectionMarker;
import unnamed.TimelineItem;

/**
 * Layout of the velocities of a note lane: each note stands over its time as a bar from the lane's
 * bottom up to its velocity (a velocity of 1 reaches the top), filled in the colour the piano roll's
 * note renderer gives the note (its clip's or track's colour through the project's note colour
 * mode, lightened halfway to white), darker while it is selected; an inactive fade renderer takes
 * no part in hit tests.
 */
public class FadeRenderer extends ZeroOffsetRenderer {
   private boolean active;

   public FadeRenderer(GraphicsContext graphics, Component lane, RenderContext context, NoteSelection selection,
      LongRectangle bounds, boolean active) {
      super(graphics, lane, context, selection, bounds);
      this.active = active;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   @Override
   public boolean acceptsInput() {
      return active;
   }

   /** The top of a note's bar: the lane's height less the share of it that the velocity takes. */
   @Override
   protected double measureValue(final Object item, final double x, final ItemFilter owner, final TimelineItem holder) {
      return getModel().getHeight() * (1.0 - velocityOf(item));
   }

   /** The height of a note's bar: the share of the lane's height that its velocity takes. */
   @Override
   protected double measureOffset(final Object item, final double position) {
      return getModel().getHeight() * velocityOf(item);
   }

   private static double velocityOf(final Object item) {
      return item instanceof Note ? Math.max(0.0, Math.min(1.0, ((Note) item).getVelocity())) : 0.0;
   }

   @Override
   protected void drawItemBody(final GraphicsContext g, final Note note, final SelectionMarker marker, final MidiNoteTarget target,
      final int mouseX, final double start, final double end, final double sceneXStart, final double sceneXPx,
      final double scroll, final boolean boldOutline, final boolean bypassed, final boolean showRange, final boolean hovered,
      final boolean truncated, final DoubleRectangle bounds) {
      if (bounds.isEmpty()) {
         return;
      }
      final NoteColorMode mode = (NoteColorMode) ((ProjectData) getViewport().getProjectData()).getNoteColorModeSetting().getValue();
      final Color3 color = NoteColors.noteColor(marker.getColor(), note.getPitch(), note.getChannel(), note.getVelocity(), 1.0F, mode)
         .blend(Color3.WHITE, 0.5F);
      g.setColor(note.isMarkedBy(marker) ? color.blend(Color3.BLACK, 0.5f) : color);
      g.addRect(bounds);
      g.fillPath();
   }
}
