/*
 * An automation line renderer bound to a MidiNoteTarget. When that target is not editable,
 * highlight colours are blended 60% toward the widget's disabled palette colour. The target must
 * not be null. visible2 and selectable both start as true.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.RenderContext;

import java.util.List;

import unnamed.Color3;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.TimelineItem;
import unnamed.Assertions3;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.graphics.GraphicsContext;

public class EditableRenderer extends AutomationLineRenderer
{
    private final MidiNoteTarget state;
    private boolean visible2;
    private boolean selectable;

    public EditableRenderer(final GraphicsContext graphics, final MidiNoteTarget state, final Component component, final RenderContext renderContext, final ItemSource renderItemSource,
                            final NoteSelection selection, final LongRectangle bounds, final boolean b, final List list, final boolean b2, final CrossingSource crossingSource) {
        super(graphics, component, renderContext, renderItemSource, selection, bounds, b, list, b2, crossingSource, 0, (int) (component.getLaneCount()));
        this.visible2 = true;
        this.selectable = true;
        // The null check runs only when Java assertions are enabled.
        assert Assertions3.check(state != null);
        this.state = state;
    }

    @Override
    public Color3 getHighlightColor(final boolean enabled, final boolean outerScope, final ItemFilter item, final TimelineItem trackItem) {
        Color3 highlightColor = super.getHighlightColor(enabled, outerScope, item, trackItem);
        // The editable state is read on every call, so the dimming follows the target without the
        // renderer being rebuilt.
        if (!this.state.isEditable()) {
            final Component model = this.getModel();
            highlightColor = highlightColor.blend(model.getDisabledPalette().colorFor(model), 0.6f);
        }
        return highlightColor;
    }

    public void setVisible2(final boolean visible2) {
        this.visible2 = visible2;
    }
}
