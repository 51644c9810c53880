/*
 * Colors notes for a gated lane: while the gate target is not active, both note and fill colors
 * are blended with the model's palette color at weight 0.6.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipWidget;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.NoteStyle;
import unnamed.TimelineItem;

public class GatedRenderer extends NoteRenderer2 {
	public GatedRenderer(GraphicsContext graphics, MidiNoteTarget gate, ClipWidget clip, RenderContext context, ItemSource source, NoteSelection selection, LongRectangle area, NoteStyle style) {
		// The start passed on is 0 and the row height is truncated to int.
		super(graphics, clip, context, source, selection, area, style, 0L, (int) clip.getRowHeight());
		this.gate = gate;
	}
	
	@Override
	public Color3 getNoteColor(boolean highlighted, boolean selected, ItemFilter item, TimelineItem timelineItem) {
		// Highlighted notes start from Color3.DEFAULT instead of the inherited color; the gate
		// blend still applies to them.
		Color3 color = highlighted ? Color3.DEFAULT : super.getNoteColor(highlighted, selected, item, timelineItem);
		if (!gate.isActive()) {
			Component model = getModel();
			Color3 modelColor = model.getPalette().colorFor(model);
			color = color.blend(modelColor, 0.6f);
		}
		return color;
	}
	
	@Override
	public Color3 getFillColor(boolean highlighted, boolean selected, ItemFilter item, TimelineItem timelineItem) {
		Color3 color = super.getFillColor(highlighted, selected, item, timelineItem);
		if (!gate.isActive()) {
			Component model = getModel();
			Color3 modelColor = model.getPalette().colorFor(model);
			color = color.blend(modelColor, 0.6f);
		}
		return color;
	}
	
	/**
	 * Queried on every color call, so a change of gate state shows at the next color query.
	 */
	private final MidiNoteTarget gate;
}
