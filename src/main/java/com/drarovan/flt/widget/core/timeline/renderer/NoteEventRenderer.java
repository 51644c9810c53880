/*
 * Draws notes as horizontal compact blocks on a note timeline and supplies their row geometry. The
 * constructor sets cellSize from the gap between the grid starts of rows 0 and 1, and
 * measureOffset returns it for every item. measureValue places each item at the grid start of its
 * index. drawItemBody picks alphas from the mark, mute, selection and highlight state and gets
 * colours from the project's note colour mode. It then fills a plain rectangle for tiny notes, or
 * draws layered edge paths: an outline, an optional border ring, a fill and a label.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.BeatMath;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.NoteColorMode;
import unnamed.NoteData;
import unnamed.NoteSelection;
import unnamed.ProjectData;
import unnamed.SelectionMarker;
import unnamed.TimelineItem;

public class NoteEventRenderer extends AbstractItemRenderer {
    /**
     * Highlight that applies to the whole renderer, separate from drawItemBody's per-note
     * highlighted parameter. It lightens colours and lowers the alpha of marked notes.
     */
    private boolean highlighted;
    private NoteData noteData;

    private double cellSize;

    public NoteEventRenderer(GraphicsContext graphicsContext, NoteTimelineWidget noteTimelineWidget, RenderContext renderContext,
                             NoteData noteData, NoteSelection noteSelection, LongRectangle bounds) {
        super(graphicsContext, noteTimelineWidget, renderContext, noteSelection, bounds);
        this.noteData = noteData;
        // Example: grid starts of 40.0 and 58.0 give round(18 - 2) = 16. This runs after super, so
        // the timeline and step size are already in place.
        cellSize = Math.round(Math.abs(measureGridStart(0) - measureGridStart(1)) - 2.0);
        setVertical(false);
        setCompact(true);
    }

    @Override
    public boolean acceptsInput() {
        return true;
    }

    @Override
    protected void drawItemBody(GraphicsContext graphics, Note note, SelectionMarker selectionMarker, MidiNoteTarget midiNoteTarget, int i, double dimension, double noteCellSize,
                                double gridOffset, double start, double end, boolean selected, boolean highlighted, boolean isLocked, boolean isMuted, boolean useFlagAlpha, DoubleRectangle rect) {
        // True when useFlagAlpha is set, or when the selection marker marks the note and the note
        // is not muted.
        boolean markColor = (useFlagAlpha || note.isMarkedBy(selectionMarker)) && (useFlagAlpha || !isMuted);
        // In compact mode only muting forces the background; otherwise selection or highlight does
        // too.
        boolean forceBg = (selected || highlighted) && !this.compact || isMuted;
        float contextAlpha = markColor ? 0.666F : 1;
        float itemAlpha = markColor ? 0.333F : 1;
        // The later checks override the earlier ones: compact highlight gives 0.3, then renderer
        // highlight on a marked note gives 0.15.
        if (this.compact && highlighted) {
            contextAlpha = 0.3F;
        }
        if (this.highlighted && markColor) {
            contextAlpha = 0.15F;
        }
        NoteColorMode value = (NoteColorMode) ((ProjectData) getViewport().getProjectData()).getNoteColorModeSetting().getValue();
        Color3 baseColor = NoteColors.noteColor(selectionMarker.getColor(), note.getPitch(), note.getChannel(), note.getVelocity(), contextAlpha, value);
        baseColor = this.highlighted ? baseColor.blend(Color3.WHITE, 0.5F) : baseColor;
        baseColor = isMuted ? NoteColors.applyNone(this.getTimeline(), baseColor) : baseColor;
        // Dark variant of the base colour: 70% toward black, or 20% when the renderer is
        // highlighted, with itemAlpha applied.
        Color3 item = baseColor.blend(Color3.BLACK, this.highlighted ? 0.2F : 0.7F).withAlpha(itemAlpha);
        double itemStart = dimension - gridOffset;
        double x = toPixels(itemStart + start);
        double pixelWidth = toPixels(itemStart + end) - x;
        double rectX = rect.getX();
        double rectY = rect.getY();
        double rectWidth = rect.getWidth();
        double rectHeight = rect.getHeight();
        // Segments up to 3 pixels wide or tall get no edges, border or label, only a fill in the
        // dark item colour.
        if (pixelWidth <= 3 || rectHeight <= 3) {
            graphics.drawRect(rectX, rectY, rectWidth, rectHeight);
            graphics.setColor(item);
            graphics.fillPath();
            return;
        }
        DoubleRectangle itemRect = new DoubleRectangle(rectX, rectY, rectWidth, rectHeight);
        // cutStart and cutEnd tell drawEdges that the drawn segment begins after the note's start
        // or ends before its duration.
        boolean cutStart = start > 0.0;
        boolean cutEnd = BeatMath.compare(end, note.getDuration()) < 0;
        int lineWidth = this.getOddTickCount(itemRect);
        // Edges are snapped with roundToHalfOffset. drawingRect is then shrunk in place by each
        // inset, so the outline, border and fill must run in this order.
        double x1 = TimelineGridSnap.roundToHalfOffset(rectX);
        double y11 = TimelineGridSnap.roundToHalfOffset(rectY);
        double x2 = TimelineGridSnap.roundToHalfOffset(rectX + rectWidth);
        double y21 = TimelineGridSnap.roundToHalfOffset(rectY + rectHeight);
        DoubleRectangle drawingRect = new DoubleRectangle(x1, y11, (x2 - x1), (y21 - y11));
        drawEdges(graphics, drawingRect, cutStart, cutEnd, lineWidth);
        graphics.setPenWidth(1.0);
        graphics.setColor(item.withAlpha(contextAlpha));
        graphics.restoreClip();
        drawingRect.inset(0.5D);
        // The border ring needs forceBg and at least 5x5 pixels. With a graphics scale of 2.0, the
        // rectangle is inset 1, stroked 2 pixels wide, and inset 1 again, so the fill sits inside
        // the ring.
        if (forceBg && rectWidth >= 5 && rectHeight >= 5) {
            double thicknessInPixels = Math.round(graphics.getScale());
            drawingRect.inset(thicknessInPixels * 0.5D);
            drawEdges(graphics, drawingRect, cutStart, cutEnd, lineWidth);
            graphics.setPenWidth(thicknessInPixels);
            graphics.setColor(baseColor.adjust(0.0F, -0.1F, 0.1F));
            graphics.restoreClip();
            drawingRect.inset(thicknessInPixels * 0.5D);
        }
        // Plain base colour in compact mode or when nothing forces a background. Otherwise the
        // base colour is blended toward the item colour.
        if (this.compact || !forceBg && !highlighted) {
            drawEdges(graphics, drawingRect, cutStart, cutEnd, lineWidth);
            graphics.setColor(baseColor);
            graphics.fillPath();
        } else {
            float contextAlpha1 = forceBg ? 0.5F : 0.3F;
            if (this.isEnabledInProject()) {
                // Example: a forced background blend of 0.5 becomes 0.25 when isEnabledInProject
                // is true.
                contextAlpha1 *= 0.5D;
            }
            drawEdges(graphics, drawingRect, cutStart, cutEnd, lineWidth);
            graphics.setColor(baseColor.blend(item, contextAlpha1));
            graphics.fillPath();
        }
        double dimensionStart = dimension - gridOffset;
        double x2Snapped = toPixels(dimensionStart + end);
        // The label gets unsnapped pixel X positions for the segment and the snapped bottom edge
        // y21.
        drawLabel(graphics, note, itemRect, toPixels(dimensionStart + start), y21, x2Snapped, highlighted, contextAlpha, baseColor, cutStart, lineWidth);
    }

    public final double measureGridStart(int idx) {
        NoteTimelineWidget timeline = this.getTimeline();
        // Row idx is passed as idx + 1, and one pixel is added to the result.
        return TimelineGridSnap.gridOffsetFromDouble((double) (idx + 1), timeline.getContentWidth(), timeline.getTopOffset(), timeline.getContentHeight(), this.getStepSize()) + 1.0;
    }

    @Override
    protected double measureValue(Object marker, double position, ItemFilter owner, TimelineItem holder) {
        // Places each item at the grid start of its own index; position, owner and holder are
        // ignored.
        return this.measureGridStart(this.getItemIndex(marker));
    }

    @Override
    protected double measureOffset(Object item, double position) {
        return cellSize;
    }

    public NoteTimelineWidget getTimeline() {
        // The cast assumes the model is the NoteTimelineWidget given to the constructor.
        return (NoteTimelineWidget) super.getModel();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public Component getModel() {
        return getTimeline();
    }
}
