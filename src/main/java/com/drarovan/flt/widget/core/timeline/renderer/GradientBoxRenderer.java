/*
 * Paints a group-track item as a box made of two narrow edge bars filled with a vertical gradient
 * derived from the track color. A dark outline follows, and boxes wider than 5 pixels also get an
 * inner outline whose color depends on selection. Position, top, width and height come from
 * clampedStart, measureValue, rawValue and measureOffset, all evaluated for the same placement and
 * maxIndex. Both PositionListener move callbacks have empty bodies, so move events change nothing
 * here.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.LinearGradient;

import unnamed.Color3;
import unnamed.Component;
import unnamed.Placement;
import unnamed.InputContext;
import unnamed.NoteSelection;
import unnamed.PositionListener;

public class GradientBoxRenderer extends AbstractTimelineLayout implements PositionListener
{
    private final GroupTrack groupTrack;

    public GradientBoxRenderer(final GraphicsContext sf, GroupTrack groupTrack, final Component context, final RenderContext renderContext,
        final NoteSelection model, final LongRectangle rect)
    {
        super(sf, context, renderContext, model, rect);
        this.groupTrack = groupTrack;
    }

    @Override
    public void moveTo(double minDura, double scroll, InputContext moveContext)
    {
    }

    @Override
    public void moveRelative(double dEndMove, double minVel, InputContext moveContext)
    {
    }

    /**
     * When the placement is the current value, em widens both edge bars by 1 pixel.
     * lastComputedDuration raises the gray mixed into the track color from 0.25 to 0.35.
     */
    @Override
    public void applyTo(final Placement layout, final double maxIndex, final boolean lastComputedDuration)
    {
        final GraphicsContext sf = getGraphics();
        final boolean width = isSelectedObject(layout);
        final boolean icon = isCurrentValue(layout);
        double dSuccClip = clampedStart(layout, maxIndex);
        final double dFocus = measureValue(layout, maxIndex, null, null);
        final double dSelectionCount = this.rawValue(layout, maxIndex);
        final double loops = measureOffset(layout, maxIndex);
        final int em = icon ? 1 : 0;
        float alpha = lastComputedDuration ? 0.35f : 0.25f;

        final Color3 color = groupTrack.getTrackColor();
        final Color3 baseColor = color.copy();
        final Color3 dark = new Color3(alpha, alpha, alpha);
        final Color3 gradient = color.mix(color.copy(), 0.9f).mix(dark, 0.9f);

        // The gradient runs top to bottom over the box height. It starts at the mixed track color
        // and ends with that color mixed halfway toward dark.
        final LinearGradient lg = sf.createLinearGradient(dSuccClip, dFocus, dSuccClip, dFocus + loops);
        lg.addStop(0, gradient);
        lg.addStop(1, gradient.mix(Color3.DARK, 0.5f));
        sf.setSource(lg);
        sf.addRect(dSuccClip + 1.0, dFocus + 1.0, 2 + em, loops - 2.0);
        sf.fillPath();

        sf.setSource(lg);
        // The right bar starts 3 + em pixels left of the right edge, mirroring the left bar's
        // 1-pixel margin. With x 10, width 50 and em 0, the bars cover 11 to 13 and 57 to 59
        // inside a box ending at 60.
        sf.addRect(dSuccClip + dSelectionCount - 3.0 - em, dFocus + 1.0, 2 + em, loops - 2.0);
        sf.fillPath();
        // The gradient is disposed only after both bars are filled, since each bar sets it as the
        // source.
        lg.dispose();
        // Offsetting by 0.5 and shrinking by 1 makes a 1-pixel pen fall on whole pixels just
        // inside the box.
        final DoubleRectangle r = new DoubleRectangle(dSuccClip + 0.5, dFocus + 0.5, dSelectionCount - 1.0, loops - 1.0);
        sf.setPenWidth(1.0);
        sf.setColor(Color3.DARK);
        sf.addRect(r);
        sf.restoreClip();
        // The inner outline is only added for boxes wider than 5. It is inset by 1.5 for the
        // current value and 1.0 otherwise, and selected boxes use the track color mixed toward
        // light.
        if (dSelectionCount > 5) {
            r.inset(icon ? 1.5 : 1.0);
            sf.setColor(width ? color.mix(Color3.LIGHT, 0.3f) : color.mix(baseColor, 0.9f).mix(Color3.ACCENT, 0.5f));
            sf.addRect(r);
            sf.setPenWidth(icon ? 2.0 : 1.0);
            sf.restoreClip();
        }
    }

    /**
     * The box height is the model's full height for every item and position.
     */
    @Override
    protected double measureOffset(final Object item, final double position)
    {
        return getModel().getHeight();
    }
}
