package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The clip that the leading part of a split clip is written into, with the grid its times snap to.
 */
public interface TargetClip {

    TimeGrid getTimeGrid();

    /** The grid of the clip (getTimeGrid, under the name the note drags read it by). */
    default TimeGrid getGrid() {
        return getTimeGrid();
    }

    /** The automation points of the clip's content. */
    List getAutomationPoints();

    /**
     * Writes the segment of the content from start over length, placed at time, to the render
     * context: each automation point in the segment that both filters keep is visited with the
     * target, its index (counting on from index) and its placed time; with loop, times past the
     * region's end fold back into the region.
     */
    default void writeSegment(double time, double start, double length, PaintTarget target, LoopRegion region,
            double x, double y, int index, boolean snap, boolean reverse, boolean loop, RenderContext context,
            ClipEditorBase clip, LaneFilter startFilter, LaneFilter endFilter) {
        final double regionStart = region != null ? region.getStart() : time;
        final double regionEnd = region != null ? region.getStart() + region.getDuration() : time + length;
        writePoints(start, length, time, regionStart, regionEnd, target, x, y, index, snap, reverse, loop, context,
            startFilter, endFilter);
    }

    /**
     * As the other writeSegment, for a part of the content given by its start and length, placed at
     * position and kept within the region from regionStart to regionEnd; the clip is the target.
     */
    default void writeSegment(double start, double length, double position, double regionStart, double regionEnd,
            double x, double y, int index, boolean snap, boolean reverse, boolean loop, RenderContext context,
            ClipEditorBase clip, LaneFilter startFilter, LaneFilter endFilter) {
        writePoints(start, length, position, regionStart, regionEnd, clip, x, y, index, snap, reverse, loop, context,
            startFilter, endFilter);
    }

    private void writePoints(double start, double length, double position, double regionStart, double regionEnd,
            PaintTarget target, double x, double y, int index, boolean snap, boolean reverse, boolean loop,
            RenderContext context, LaneFilter startFilter, LaneFilter endFilter) {
        final List points = new ArrayList();
        for (Object point : getAutomationPoints()) {
            final TimelineItem item = ((AutomationPoint) point).getItem();
            if (item == null || item.getStart() < start || item.getStart() >= start + length) {
                continue;
            }
            if ((startFilter == null || startFilter.accepts(point)) && (endFilter == null || endFilter.accepts(item))) {
                points.add(point);
            }
        }
        if (reverse) {
            Collections.reverse(points);
        }
        final double regionLength = regionEnd - regionStart;
        context.begin(position, length);
        int at = index;
        for (Object point : points) {
            final TimelineItem item = ((AutomationPoint) point).getItem();
            double placed = position + (item.getStart() - start);
            if (loop && regionLength > 0 && placed >= regionEnd) {
                placed = regionStart + (placed - regionStart) % regionLength;
            }
            if (snap) {
                placed = getTimeGrid().quantize(placed, true);
            }
            if (item instanceof ItemFilter) {
                // The point is visited at its placed time; its track time counts from x, where the writing began.
                context.visit((ItemFilter) item, target, at, placed, x + (placed - position), start, start + length, 1.0, false);
            }
            at++;
        }
        context.end();
    }
}
