/*
 * A split drag on a clip lane. When the base interaction applies the split, the item's splitter
 * cuts it at the quantized end position, at the renderer's hit index, within the lane's edit
 * context.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.interaction.AbstractSplitInteraction;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;

import unnamed.Assertions3;
import unnamed.BeatMath;
import unnamed.ItemSplitter;
import unnamed.TimelineItem;

class DragSequenceInteraction extends AbstractSplitInteraction {
    final ClipLaneWidget owner4;
    final TimelineItem element;
    final HitResultRenderer renderer;

    DragSequenceInteraction(final ClipLaneWidget owner4DOT, double start,
        HitResultRenderer rend, TimelineItem element) {
        super(start);
        this.owner4 = owner4DOT;
        this.renderer = rend;
        this.element = element;
    }

    @Override
    protected void applySplit(double start, double end) {
        int index = renderer.getIndex();
        ItemSplitter clip = element.getSplitter();
        // The assertion reports a missing splitter during development; the if below still skips
        // the split when assertions are off.
        assert Assertions3.check(clip != null);
        if (clip != null) {
            // BeatMath quantizes the drag end, and that one offset is passed twice to split.
            final double offset = BeatMath.quantize(end);
            clip.split(element, offset, offset, index, getEditorView()
                .getEditContext());
        }
    }

    /** The view the split is made in: the lane that started the drag. */
    private ClipLaneWidget getEditorView() {
        return owner4;
    }
}
