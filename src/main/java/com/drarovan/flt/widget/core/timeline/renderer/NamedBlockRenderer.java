/*
 * Paints a block with a coloured header strip, a body, a shadow line, side borders and a name
 * label taken from the clip's marker source. paintContent works out a header colour from the
 * item's colour and the overlay and selection flags, and a body colour from the live-clip and
 * project flags. It fills both areas, strokes the edges, then places the label near the block's
 * visible start. Nothing is drawn when no layer is given.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.document.core.iface.AutomationMarker;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;

import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.FontStyle;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;

public class NamedBlockRenderer extends Font
{

    public NamedBlockRenderer(final GraphicsContext gc, final AbstractTimelineWidget4 timeline, final RenderContext cx,
            final NoteSelection selection, final LongRectangle bounds, final long pixelBase, final int rowHeight)
    {
        super(gc, timeline, cx, selection, bounds, pixelBase, rowHeight);
    }

    @Override
    protected void paintContent(final GraphicsContext gc, final ClipContent clip, final ParameterHost layer,
            final PlaceholderItem item, final MidiNoteTarget automatable, final int index, final double renderX,
            final double rangeStartPixel, final double rangeEndPixel, final double startOffset,
            final double endOffset, final double itemHeight,
            final boolean selected, final boolean liveClip, final boolean isContainer, final boolean isChild,
            final boolean dragPreview, final DoubleRectangle rect)
    {
        final AbstractTimelineWidget4 timeline = (AbstractTimelineWidget4) getModel();
        if (layer == null)
        {
            return;
        }
        final double l = rect.getX();
        final double t = rect.getY();
        final double w = rect.getWidth();
        final double h = rect.getHeight();
        final double r = l + w;
        // The render offset (renderX minus rangeStartPixel) to which startOffset and endOffset are
        // added when the label is placed.
        final double visStartPixelAbs = renderX - rangeStartPixel;

        final double sw = r - l;

        // Drag previews, and items the layer contains, count as overlays.
        final boolean isOverlay = dragPreview || (layer != null && layer.contains(item));
        // The header strip is y(4L) tall at the top of the rect, and the body is the rest of the
        // rect below it.
        final long lh = y(4L);
        final DoubleRectangle area1 = new DoubleRectangle(l, t + lh, sw, h - lh);
        final DoubleRectangle area2 = new DoubleRectangle(l, t, sw, lh);
        area2.setMargin(lh);
        final Color3 bgBright = Color3.BACKGROUND;
        // Header colour: the item's colour shifted by -0.2 and -0.05 in its second and third
        // components. It is mixed 50% toward the background for overlays, then 30% toward the
        // highlight when selected; both can apply in turn.
        Color3 hdrBright = item.getColor().shift(0, -0.2f, -0.05f);
        if (isOverlay)
        {
            hdrBright = hdrBright.blend(bgBright, 0.5f);
        }
        if (selected)
        {
            hdrBright = hdrBright.blend(Color3.HIGHLIGHT, 0.3f);
        }

        Color3 col;
        // Live clips get a fixed grey, lighter for overlays (0.35 against 0.25), and other clips
        // use the background colour. Either colour is then mixed 25% toward the background when
        // isEnabledInProject holds.
        if (liveClip)
        {
            col = (isOverlay) ? new Color3(0.35, 0.35, 0.35) : new Color3(0.25, 0.25, 0.25);
        }
        else
        {
            col = bgBright;
        }
        if (isEnabledInProject())
        {
            col = col.blend(bgBright, 0.25f);
        }

        // The body is filled first, then the header.
        gc.setColor(col);
        gc.addRect(area1);
        gc.fillPath();
        gc.addRect(area2);
        gc.setColor(hdrBright);
        gc.fillPath();

        // A half-transparent shadow line runs half a pixel above the body's bottom edge.
        gc.moveTo(area1.getX(), area1.getBottom() - 0.5);
        gc.lineTo(area1.getRight(), area1.getBottom() - 0.5);
        gc.setLineThickness(1);
        gc.setColor(Color3.SHADOW.withAlpha(0.5f));
        gc.restoreClip();

        // The border positions are snapped by roundToHalfOffset. The width is one less than the
        // rect's, so the right border stays inside it.
        final DoubleRectangle rect2 = new DoubleRectangle(
                TimelineGridSnap.roundToHalfOffset(l),
                TimelineGridSnap.roundToHalfOffset(t),
                w - 1,
                h);

        gc.setLineThickness(1);
        gc.setColor(timeline.getStyle().getBorderColor().resolve(timeline));
        gc.moveTo(rect2.getX(), rect2.getBottom());
        gc.lineTo(rect2.getX(), rect2.getY());
        gc.moveTo(rect2.getRight(), rect2.getY());
        gc.lineTo(rect2.getRight(), rect2.getBottom());
        gc.restoreClip();

        final AutomationMarker marker = clip.getMarker();
        // The label is the base name of the marker source's location; with no marker it is empty.
        final String label = (marker != null) ? FileUtils2.getBaseName(marker.getSource().getLocation()) : "";

        final FontStyle font = timeline.getContext().getSettings().getLabelFontStyle();
        gc.setFont(timeline.getFonts().getFont(font, timeline));
        final FontExtents fe = gc.getFontExtents();
        final TextExtents te = gc.measureText(label);
        final double extX = te.getWidth();
        // Label x is the pixel of the start offset, past the render offset, plus y(7L).
        // claimedPixel is found the same way for the end offset, and the gap between them must
        // exceed y(50L).
        final double transposePixel = toPixels(visStartPixelAbs + startOffset) + y(7L);
        final double claimedPixel = toPixels(visStartPixelAbs + endOffset) + y(7L);

        // Label box: its top is the font ascent plus y(8L) below the block's top, and it is as
        // wide and tall as the measured text.
        final DoubleRectangle txp = new DoubleRectangle(
                transposePixel, t + fe.getAscent() + y(8L),
                extX, te.getHeight());

        // The label is only drawn when it fits the block and the visible part is wide enough
        if (txp.isInside(l, t, w, h) && claimedPixel - transposePixel > y(50L))
        {
            gc.beginPath();
            // A rectangle 5 narrower than the block is drawn before the text, within the same
            // path.
            gc.drawRect(l, t, w - 5, h);
            gc.flush();
            final Color3 textColor = NoteColors.labelColor(bgBright, liveClip, dragPreview);
            gc.drawText(txp.getX(), txp.getY(), label, textColor);
            gc.endPath();
        }
    }
}
