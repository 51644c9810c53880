/*
 * Paints item bodies through the inherited cached drawing. Each body is filled in the holder's
 * colour, darkened and mixed toward neutral, or with an override colour in place of the darkened
 * one. Bodies lie from y = 2 down to the model's height. The cache is prepared with a padded strip
 * whenever the view changes, then painted before each inherited prepare step.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.ParameterControl;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;

/**
 * Renders item bodies in the holder's colour, or in an override colour when one is set.
 */
public class ColoredItemRenderer extends AbstractOverlayRenderer {

    /**
     * Inset on each side of the cached strip; together with the fixed margin of 2, it puts the
     * strip's start at 4 and trims 6 from the model height.
     */
    final int padding = 2;
    private final ParameterControl stateStyle;
    private Color3 overrideColor;


    public ColoredItemRenderer(final GraphicsContext g, final Component model,
                               final RenderContext viewport, final NoteSelection context,
                               final LongRectangle bounds, final ParameterControl stateStyle) {
        super(g, model, viewport, context, bounds);
        this.stateStyle = stateStyle;
    }


    @Override
    protected ParameterControl getOverlay() {
        return stateStyle;
    }


    @Override
    public void onViewChanged(double loffset, double length, int top, int height) {
        super.onViewChanged(loffset, length, top, height);
        long startPos = 2 + padding;
        // For a model 40 high, the strip starts at 4 and is 34 wide.
        final int widthx = (int) (getModel().getHeight() - 2 - 2 * padding);
        prepareCache(loffset, length, startPos, widthx);
    }

    @Override
    public void onPrepare() {
        // The cache is painted before the inherited prepare runs.
        paintCache();
        super.onPrepare();
    }

    @Override
    protected void drawClipBody(final GraphicsContext g, final ClipContent clip,
                                final ParameterHost item, final PlaceholderItem holder,
                                final MidiNoteTarget ownComputation, final int size,
                                final double leftSide, final double rightSide,
                                final double top, final double maxPos, final double width,
                                final double max, final boolean hoover, final boolean active,
                                final boolean highlight, final boolean uc, final boolean selected,
                                final DoubleRectangle drawBounds) {

        Color3 baseColor = holder.getColor();
        // Enabled items are mixed 0.3 toward neutral and disabled ones 0.65. A selected holder
        // halves this to 0.15 or 0.325, after its colour is blended halfway toward the theme's
        // accent colour for this model.
        float mix = item.isEnabled() ? 0.3f : 0.65f;
        if (holder.isSelected()) {
            baseColor = baseColor.blend(getModel().getTheme().getAccentColors().colorOf(getModel()), 0.5f);
            mix *= 0.5f;
        }
        final Color3 topColor = baseColor.shift(0.0f, 0.0f, -0.15f);
        // With an override, the override fills the first colour and the shifted colour the second.
        // Without one, the second is the shifted colour mixed toward neutral by mix.
        drawCachedItem(g, clip, item, holder, size, leftSide, rightSide, top, max, drawBounds,
                overrideColor != null ? overrideColor : topColor,
                overrideColor != null ? topColor : topColor.blend(Color3.NEUTRAL, mix));
    }

    @Override
    protected double measureValue(final Object obj, double posx,
                                  final ItemFilter owner, TimelineItem item) {
        // Bodies start 2 pixels below the top, matching measureOffset, so for a model 40 high the
        // bounds run from 2 with a height of 38.
        return 2;
    }

    @Override
    protected double measureOffset(final Object obj, double posx) {
        final Component model = getModel();
        assert Assertions3.require(model != null);
        return model.getHeight() - 2L;
    }

    public void setOverrideColor(Color3 color){
        // Passing null returns to the holder-based colours.
        overrideColor = color;
    }
}
