/*
 * Draws automation as a filled, selectable line whose stroke thickness and colour depend on
 * whether the item filter accepts the renderer's target. The constructor hands most arguments to
 * AutomationLineRenderer and sets the initial visibility from a. paintLineStart and createColor
 * both consult acceptsTarget, so one filter decides both width and shade. Colours follow two
 * paths: a NoteTimelineEditor model starts from its theme's default palette colour, and any other
 * model starts from the timeline item's hue. measureValue turns an automation point into a
 * vertical position on the half-pixel grid, through the current value range.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.flt.widget.core.timeline.NoteTimelineEditor;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AutomationPoint;
import unnamed.Assertions;
import unnamed.Color3;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.ItemFilter;
import unnamed.ModulatedParameter;
import unnamed.NoteSelection;
import unnamed.TimelineItem;
import unnamed.ValueRange;

public abstract class AbstractFilledRenderer extends AutomationLineRenderer {

    /**
     * When false, createColor blends the highlight halfway toward a second colour: the item's note
     * tint in the editor branch, the model's colour source otherwise. When true, the base
     * highlight is returned as it is.
     */
    private boolean outlined;

    public AbstractFilledRenderer(final GraphicsContext graphics, final Object valueRange,
                                  final com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4 model,
                                  final RenderContext context, final ItemSource itemSource,
                                  final NoteSelection noteSelection, final LongRectangle lastKnownBounds,
                                  final boolean a, final boolean b, final CrossingSource crossingSource,
                                  final long d, final int e) {
        // a does not reach the superclass; it only sets visibility below.
        super(graphics, model, context, itemSource, noteSelection, lastKnownBounds, b, crossingSource, d, e);
        setVisible(a);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    protected boolean isFilled() {
        return true;
    }

    @Override
    protected void paintLineStart(GraphicsContext context, ItemFilter itemFilter, TimelineItem timelineItem) {
        boolean accepts = acceptsTarget(itemFilter);
        // Accepted targets get a 4-unit line and others 2, multiplied by the context scale: at
        // scale 1.5 that is 6.0 or 3.0.
        context.setThickness((accepts ? 4.0F : 2.0F) * context.getScale());
    }

    @Override
    public Color3 createColor(boolean negative, boolean invert, ItemFilter itemFilter, TimelineItem timelineItem) {
        Component model = getModel();
        Color3 highlight;
        boolean accepts = acceptsTarget(itemFilter);
        if (model instanceof NoteTimelineEditor) {
            Color3 color3 = ((Theme) model.getTheme()).getPalette().getDefaults().colorFor(model);
            // Inverted views keep the palette colour but at 20% alpha; otherwise the colour is
            // lightened 20% toward white.
            if (isInverted()) {
                highlight = color3.withAlpha(0.2F);
            } else {
                highlight = color3.blend(Color3.WHITE, 0.2F);
            }
            if (!outlined) {
                // The item colour goes through blendBase as if selected, then gets a small
                // saturation and brightness lift before the 50/50 blend; a null item uses
                // transparent.
                Color3 adjusted = NoteColors.blendBase(model,
                        timelineItem != null ? timelineItem.getColor() : Color3.TRANSPARENT, true, false)
                                         .adjustHsb(0.0F, 0.02F, 0.1F);
                highlight = highlight.blend(adjusted, 0.5F);
            }
        } else {
            Color3 item = timelineItem != null ? timelineItem.getColor() : Color3.TRANSPARENT;
            // Example: an item with saturation 0.5 gives 0.3. Brightness is 0.2 when the filter
            // accepts the target and 0.4 otherwise, so accepted items draw darker.
            float saturation = item.getSaturation() * 0.6F;
            float brightness = accepts ? 0.2F : 0.4F;
            highlight = Color3.fromHsb(item.getHue(), saturation, brightness);
            if (!outlined) {
                highlight = highlight.blend(model.getColorSource().colorFor(model), 0.5F);
            }
        }
        return highlight;
    }

    @Override
    protected double measureValue(Object value, double position, ItemFilter itemFilter, TimelineItem timelineItem) {
        // value must be an AutomationPoint or the cast throws; position, itemFilter and
        // timelineItem play no part in the result.
        AutomationPoint point = (AutomationPoint) value;
        ModulatedParameter parameter = getCurrentEvent();
        ValueRange range = getValueRange();
        // The range must be non-null; this check only fires when assertions are enabled.
        assert Assertions.isTrue(range != null);
        // The point's value is read in the current range, mapped to pixels for the current
        // parameter, and rounded onto the half-pixel grid.
        return TimelineGridSnap.roundToHalfOffset(valueToPixels(point.getValue(range), parameter, null, range));
    }

}
