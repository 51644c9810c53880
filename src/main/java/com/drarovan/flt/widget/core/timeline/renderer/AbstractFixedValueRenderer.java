/*
 * Base renderer whose measurements ignore the item. Every item measures at the same time and
 * offset, the fixedTime and fixedIndex given at construction, and the constructor marks both time
 * and index as fixed. drawItem is overridden with an empty body.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.Note;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.TimelineItem;

public abstract class AbstractFixedValueRenderer extends AbstractItemRenderer {
   protected final long     fixedTime;
   protected final int      fixedIndex;

   public AbstractFixedValueRenderer(GraphicsContext g, AbstractTimelineWidget4 context, RenderContext renderContext, NoteSelection selectedNotes, LongRectangle bounds, long fixedTime, int fixedIndex) {
      super(g, context, renderContext, selectedNotes, bounds);
      this.fixedTime = fixedTime;
      this.fixedIndex = fixedIndex;
      this.setTimeFixed(true);
      this.setIndexFixed(true);
   }

   @Override
   public void drawItem(PanelHost target, Note event, PaintTarget filter, MidiNoteTarget filter2, double val, double origin, double length, double offset, double filteredCount, double filteredIndex, int originRatio, boolean filterNotEdited, boolean selected, boolean hovered, boolean filterPassed, boolean includeClipAreaFalse, boolean isSelected) {
   }

   @Override
   protected double measureValue(Object o, double position, ItemFilter filter, TimelineItem holder) {
      return this.fixedTime;
   }

   @Override
   protected double measureOffset(Object o, double v) {
      return this.fixedIndex;
   }
}
