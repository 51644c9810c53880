/*
 * Draws a note as a bordered, filled box followed by its label. Notes whose pitch differs from the
 * clip's index are skipped. The box is outlined, inset, edged in a lighter tone when there is
 * room, then filled flat (hovered or playing) or with a vertical gradient. Cut starts and ends are
 * passed to drawEdges and drawLabel. Values measure as 0, and offsets as the lane count minus one.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipTimelineWidget;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.LinearGradient;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.MidiNoteTarget;
import unnamed.NoteColorMode;
import unnamed.NoteSelection;
import unnamed.Note;
import unnamed.ItemFilter;
import unnamed.TimelineItem;
import unnamed.SelectionMarker;
import unnamed.AbstractSlotContainer;

public class NoteBoxRenderer extends AbstractItemRenderer
{
    public NoteBoxRenderer(GraphicsContext graphics, ClipTimelineWidget widget, RenderContext renderContext, NoteSelection selection, LongRectangle bounds)
    {
        super(graphics, widget, renderContext, selection, bounds);
    }

    @Override
    protected void drawItemBody(GraphicsContext graphics, Note durationProvider, SelectionMarker selectedStart, MidiNoteTarget selectedEnd,
                                int laneIndex, double offset, double topOffset, double width, double startProgress, double endProgress,
                                boolean hovered, boolean playing, boolean b3, boolean b4, boolean b5, DoubleRectangle bounds)
    {

        // The clip index is compared with the pitch, so each clip widget draws only the notes of
        // that one pitch.
        if (durationProvider.getPitch() != trackIndex()) {
            return;
        }

        boolean selected = b5 || durationProvider.matches(selectedStart);
        // The outline alpha is 1 when b4 is set without b5. Otherwise it is 0.3 when selected and
        // 1 when not. In compact mode a playing note always gets 0.3. The same value is used as
        // the alpha factor of the note colour.
        float borderColor = b4 && !b5 ? 1 : selected ? .3f : 1;
        if (compact && playing) {
            borderColor = .3f;
        }
        double x = bounds.getX();
        double y = bounds.getY();
        double w = bounds.getWidth();
        double h = bounds.getHeight();
        // Boxes 3 pixels or less in either direction get only a black rectangle in the outline
        // alpha, and no fill or label.
        if (w <= 3 || h <= 3) {
            graphics.drawRect(x, y, w, h);
            graphics.setColor(new Color3(0, 0, 0, borderColor));
            graphics.fillPath();
            return;
        }
        int oddCount = getOddTickCount(bounds);
        // A start is cut when drawing begins after the note's start. An end is cut when the drawn
        // progress stops before the note's duration.
        boolean startCut = startProgress > 0;
        boolean endCut = endProgress < durationProvider.getDuration();

        // A half-pixel inset on each side keeps the 1-pixel outline inside bounds.
        DoubleRectangle noteRectangle = new DoubleRectangle(x + .5, y + 0.5, w - 1, h - 1);
        drawEdges(graphics, noteRectangle, startCut, endCut, oddCount);
        graphics.setLineWidth(1);
        graphics.setColor(new Color3(0, 0, 0, borderColor));
        graphics.restoreClip();

        final NoteColorMode colorMode = (NoteColorMode) ((AbstractSlotContainer)this.getViewport().getRawModel()).getKeyMap().getValue();
        Color3 noteColor = NoteColors.noteColor(selectedStart.getColor(), durationProvider.getPitch(),
                durationProvider.getLaneIndex(), durationProvider.getVelocity(), borderColor, colorMode);
        if (b4) {
            noteColor = NoteColors.applyNone(getClipWidget(), noteColor);
        }
        // The rectangle shrinks by 0.5, then by half the rounded display scale on each side of the
        // edge line. At scale 2 that is 0.5, 1 and 1, so the fill sits 2.5 pixels inside the
        // outline rectangle. The edge line is drawn only for boxes at least 5 pixels each way.
        noteRectangle.inset(0.5);
        if (w >= 5 && h >= 5) {
            final double factor = Math.round(graphics.getScale());
            noteRectangle.inset(factor*0.5);
            drawEdges(graphics, noteRectangle, startCut, endCut, oddCount);
            graphics.setLineWidth(factor);
            graphics.setColor(noteColor.adjust(0, -.1f, .1f));
            graphics.restoreClip();
            noteRectangle.inset(factor*0.5);
        }

        // Hovered notes blend 50% toward white and playing ones 30%; in compact mode the gradient
        // is used instead.
        if ((hovered || playing) && !compact) {
            drawEdges(graphics, noteRectangle, startCut, endCut, oddCount);
            graphics.setColor(noteColor.blend(Color3.WHITE, hovered ? 0.5F : 0.3F));
            graphics.fillPath();
        } else {
            // The gradient runs top to bottom across the bounds, darkening the third component by
            // 0.1, and is disposed once the fill is done.
            LinearGradient rectangle = graphics.createGradient(0,y,0,y + h);
            rectangle.addStop(0, noteColor.adjust(0, 0,  0));
            rectangle.addStop(1, noteColor.adjust(0, 0,  -0.1f));
            drawEdges(graphics, noteRectangle, startCut, endCut, oddCount);
            graphics.setFillPattern(rectangle);
            graphics.fillPath();
            rectangle.dispose();
        }
        double bottom = TimelineGridSnap.roundToHalfOffset(y + h);
        // The label's pixel span is base + startProgress to base + endProgress. For offset 10 and
        // width 4, base is 6, so progress 0 to 2 maps from 6 to 8 in model units.
        double base = offset - width;
        drawLabel(graphics, durationProvider, bounds, this.toPixels(base + startProgress), bottom, this.toPixels(base + endProgress),
                playing,
                borderColor, noteColor, startCut, oddCount);
    }

    @Override
    protected double measureValue(Object item, double position, ItemFilter owner, TimelineItem holder) {
        return 0;
    }

    @Override
    protected double measureOffset(Object item, double position) {
        return getClipWidget().getLaneCount() - 1;
    }

    private int trackIndex() {
        // The index of the widget's clip, compared with note pitches in drawItemBody.
        return this.getClipWidget().getClip().getIndex();
    }

    public ClipTimelineWidget getClipWidget() {
        return (ClipTimelineWidget) super.getModel();
    }

    @Override
    public Component getModel() {
        return getClipWidget();
    }
}
