/*
 * Draws filled parameter segments for a clip and colors each segment by whether its host matches a
 * fixed selection key. beginSegment stores that match in the selected field before delegating, and
 * createColor and isInverted read it later. A segment's colors therefore rely on beginSegment
 * having run for that segment first. measureValue evaluates the note's event in the current track
 * or clip against the current parameter and snaps the result with roundToHalfOffset. Items are
 * always selectable and can be dragged unless the paint target is locked.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.theme.ClipTheme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.ClipEvent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.DragEvent;
import unnamed.ItemFilter;
import unnamed.ModulatedParameter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.SegmentContext;
import unnamed.SelectionKey;
import unnamed.TimelineItem;
import unnamed.TrackContext;

public class HighlightRenderer extends AbstractFilledRenderer
{
    /**
     * Set per segment by beginSegment; it keeps the previous segment's match until the next
     * segment begins.
     */
    private boolean selected;
    private final SelectionKey selectionKey;

    public HighlightRenderer(final GraphicsContext graphics, unnamed.Parameter4 valueRange, final AbstractTimelineWidget4 model,
        final RenderContext renderContext, final ItemSource itemSource, final NoteSelection selection, final LongRectangle bounds, final boolean main,
        final boolean ss, final CrossingSource crossingSource, final long lineWidth, final int min, SelectionKey selectionKey)
    {
        super(graphics, valueRange, model, renderContext, itemSource, selection, bounds, main, ss, crossingSource, lineWidth, min);
        this.selectionKey = selectionKey;
    }

    @Override
    public void beginSegment(final double minX, final double maxX, final ModulatedParameter parameter, final SegmentContext context,
        final ItemFilter item, final PaintTarget target, final boolean last)
    {
        // The item is cast to ParameterHost, so any other ItemFilter type throws
        // ClassCastException. The match is stored before delegating so that colors chosen during
        // the superclass call already see it.
        this.selected = ((ParameterHost) item).matches(this.selectionKey);
        super.beginSegment(minX, maxX, parameter, context, item, target, last);
    }

    @Override
    public boolean isSelectable()
    {
        return true;
    }

    @Override
    public boolean canDrag(final DragEvent de, final PaintTarget target)
    {
        return !target.isLocked();
    }

    @Override
    protected boolean isFilled()
    {
        return true;
    }

    @Override
    protected void paintLineStart(GraphicsContext sf, ItemFilter item, TimelineItem tc)
    {
        acceptsTarget(item);
        // The pen is twice the context scale: 2.0 at scale 1, 4.0 at scale 2.
        sf.setPenWidth(sf.getScale() * 2);
    }

    /**
     * Takes the base color from the clip palette for the model component. When inverted, the
     * result is that base at 0.2 alpha. Otherwise the base is mixed 20% toward dark, and
     * unselected segments return it at 0.2 alpha at once. Colors that get past those steps take
     * 0.8 alpha when acceptsTarget rejects the item filter.
     */
    @Override
    public Color3 createColor(boolean filled, boolean selection, ItemFilter itemFilter, TimelineItem timelineItem)
    {
        Component clip = getModel();
        final ClipTheme theme = ((ClipTheme) clip.getTheme());

        final Color3 base = theme.getPalette().getClipColors().colorFor(clip);
        final Color3 c;
        if (isInverted()) {
            c = base.withAlpha(0.2f);
        } else {
            c = base.mix(Color3.DARK, 0.2f);
            if (!selected) {
                return c.withAlpha(0.2f);
            }
        }
        if (!acceptsTarget(itemFilter)) {
            return c.withAlpha(0.8f);
        }
        return c;
    }

    /**
     * True only when the superclass reports inversion and the current segment matches the key, so
     * unselected segments never reach the inverted branch of createColor.
     */
    @Override
    public boolean isInverted()
    {
        return super.isInverted() && selected;
    }

    @Override
    protected double measureValue(final Object itemObj, double position, ItemFilter owner, TimelineItem holder)
    {
        final ClipEvent cNote = (ClipEvent) itemObj;
        final ModulatedParameter volume = getCurrentEvent();
        final TrackContext context = getTrackOrClip();
        assert Assertions3.require(context != null);
        // Looks up the note's event for the current track or clip, evaluates it against the
        // current parameter, and snaps the result before it is used as the vertical position.
        final double velocity = valueAt(cNote.eventFor(context), volume, null, context);
        return TimelineGridSnap.roundToHalfOffset(velocity);
    }
}
