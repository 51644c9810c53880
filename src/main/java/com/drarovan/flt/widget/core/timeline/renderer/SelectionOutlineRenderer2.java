/*
 * Paints note lines whose width and colour depend on isOutlined. Outlined items get a line width
 * of four times the graphics scale, others two. The colour starts from the note's velocity colour
 * under the recorded slot's colour setting, darkened 40% toward black, with its green scaled by
 * 0.6 and a fixed third component of 0.2 when outlined or 0.4 otherwise.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.TimelineLayout;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.ViewSettings;
import unnamed.ItemFilter;
import unnamed.Note;
import unnamed.TimelineItem;
import unnamed.NoteSelection;
import unnamed.AbstractSlotContainer;
import unnamed.TimelineSlot;
import unnamed.TargetSlot;
import unnamed.NoteColorMode;
import unnamed.PaintTarget;

public class SelectionOutlineRenderer2 extends AbstractFilledRenderer {

	public SelectionOutlineRenderer2(GraphicsContext graphics, unnamed.Scale viewSettings,
			AbstractTimelineWidget4 timeline, RenderContext context,
			TimelineLayout layout, NoteSelection selection,
			LongRectangle myVisibleTimeRange, boolean highQuality,
			boolean filled, TargetSlot targetSlot, long offsetTime, int rowHeight) {
		super(graphics, viewSettings, timeline, context, layout, selection, myVisibleTimeRange, highQuality,
				filled, targetSlot, offsetTime, rowHeight);
	}

	@Override
	public boolean accepts(TimelineSlot slot, PaintTarget targetSlot) {
		// Acceptance depends only on the target's getPeerHandler.
		return targetSlot.getPeerHandler();
	}

	@Override
	protected void paintLineStart(GraphicsContext graphics, ItemFilter item,
			TimelineItem trackItem) {
		boolean outlined = isOutlined(item);
		// E.g. a scale of 1.5 gives a width of 6 when outlined and 3 otherwise.
		graphics.setLineWidth(graphics.getScale() * (outlined ? 4.0f : 2.0f));
	}

	@Override
	public Color3 createColor(boolean enabled, boolean outerScope, ItemFilter filter, TimelineItem provider) {

		final boolean outlined = isOutlined(filter);
		// Every filter passed here must be a Note, or the cast throws a ClassCastException.
		final Note note = (Note) filter;
		final AbstractSlotContainer slotContainer = (AbstractSlotContainer) getCommandRegistry().getRecordedSlot();
		NoteColorMode value = slotContainer.getNoteColorSetting().getValue();
		final Color3 base = NoteColors.velocityColor(provider.getPaletteIndex(), note.getVelocity(),
				filter.getNoteSettings(), note.getKeyIndex(), 1.0f, value).blend(Color3.BLACK, 0.4f);
		// E.g. a darkened base with red 0.5 and green 0.5 gives components 0.5, 0.3, and 0.2 or
		// 0.4.
		return Color3.fromComponents(base.getRed(), base.getGreen() * 0.6f, outlined ? 0.2f : 0.4f);
	}
}
