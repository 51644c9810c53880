/*
 * Paints the body of a group-track clip as an inset rectangle filled with a muted form of the clip
 * colour. The fill is flat when the clip is selected and a vertical gradient otherwise. applyTo
 * takes position and size from the AbstractTimelineLayout measuring methods, with height from
 * measureOffset. moveTo and moveRelative do nothing, so this listener never moves the body.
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
import unnamed.InputContext;
import unnamed.NoteSelection;
import unnamed.PositionListener;
import unnamed.Placement;

public class ClipBodyRenderer extends AbstractTimelineLayout implements PositionListener {
    private final GroupTrack clip;

    public ClipBodyRenderer(GraphicsContext graphics, GroupTrack clip, Component model, RenderContext context, NoteSelection noteSelection, LongRectangle lastKnownBounds) {
        super(graphics, model, context, noteSelection, lastKnownBounds);
        this.clip = clip;
    }

    @Override
    public void moveTo(double x, double y, InputContext motion) {
    }

    @Override
    public void moveRelative(double x, double y, InputContext motion) {
    }

    @Override
    protected double measureOffset(Object item, double value) {
       // Every clip body is as tall as the model component, whatever the item or time.
       return getModel().getHeight();
    }

    @Override
    public void applyTo(Placement item, double time, boolean midiView) {
        GraphicsContext g = getGraphics();
        boolean isSelected = isSelectedObject(item);
        double startX = clampedStart(item, time);
        double startY = measureValue(item, time, null, null);
        double notePos = rawValue(item, time);
        // Example: a width of 100 and a height of 40 give a 94 by 36 rectangle starting 3 to the
        // right of and 2 below the measured origin.
        double noteHeight = measureOffset(item, time);
        // only paint when there is room left after the 3px / 2px insets
        if (notePos > 6.0D && noteHeight > 4.0D) {
            float colorGrey = midiView ? 0.35F : 0.25F;
            Color3 inputClipColor = this.clip.getColor();
            // The clip colour is pulled 90% toward its contrast colour and then 90% toward a fixed
            // grey (0.35 in MIDI view, 0.25 otherwise), so little of the original hue remains.
            Color3 lighterClipColor = inputClipColor.blend(inputClipColor.contrast(), 0.9F);
            Color3 greyColor = new Color3(colorGrey, colorGrey, colorGrey);
            Color3 contrastColor = lighterClipColor.blend(greyColor, 0.9F);
            DoubleRectangle clipRect = new DoubleRectangle(startX + 3.0D, startY + 2.0D, notePos - 6.0D, noteHeight - 4.0D);
            // The path is added once and filled by whichever branch runs.
            g.addRect(clipRect);
            if (isSelected) {
                float whiteness = isEnabledInProject() ? 0.1F : 0.2F;
                g.setColor(contrastColor.blend(Color3.WHITE, whiteness));
                g.fillPath();
            } else {
                LinearGradient gradient = g.createLinearGradient(bounds.getX(), 0.0D, bounds.getX(), clipRect.getHeight());
                gradient.addStop(0, contrastColor);
                gradient.addStop(1, contrastColor.blend(Color3.WHITE, 0.14F));
                g.setPaint(gradient);
                g.fillPath();
                // The gradient is disposed only after fillPath has used it.
                gradient.dispose();
            }
        }
    }
}
