/*
 * Turns visitor callbacks describing a path (its lines and the segments between curve nodes) into
 * an ordered stream of positioned points handed to an ItemSelector. Each callback emits points
 * through emitPointWithFlag, which sets a point's path position from a time value and passes it
 * with a skip flag to context.addPoint. The state field, lastPoint and the segment endpoints
 * remember what was emitted last. This lets a node shared by consecutive lines or segments be
 * emitted once, and a repeated segment add only its end. finish calls context.complete, so it
 * belongs after the last callback.
 */
package unnamed;

import com.drarovan.ramona.core.CopyContext;
import com.drarovan.ramona.core.CopyMode;

public class PathStrokeBuilder implements PathVisitor {
    public PathStrokeBuilder(ItemSelector context) {
        this.context = context;
        this.referenceFrame = context.getSelectionModel();
        assert Asserts.check(referenceFrame != null);
    }

    @Override
    public void startLine(CurveNode point, double fadeInEnd, double fadeOutStart) {
        if (state == StrokeState.BEFORE_START_POINT) {
            emitPointWithFlag(point, fadeInEnd, true);
        } else {
            emitPointWithFlag(point, fadeInEnd, false);
            emitPointWithFlag(point, fadeOutStart, false);
            state = StrokeState.BEFORE_START_POINT;
        }
    }

    @Override
    public void addLine(CurveNode startPoint, CurveNode endPoint, double length) {
        if (startPoint != lastPoint) {
            emitPoint(startPoint, length);
        }
        // The end time offsets length by the line's time span, e.g. length 4 with node times 1 and
        // 3 gives 6.
        emitPoint(endPoint, length + endPoint.getTime() - startPoint.getTime());

        state = StrokeState.COMPLETE_LINE;
    }

    @Override
    public void addSegment(CurveNode startPoint, CurveNode endPoint, double startTime, double endTime, double length) {

        // Same segment pair as the previous call: only its end is emitted, with skip set, either
        // the node itself or an interpolated node when endTime lies inside the segment.
        if (state == StrokeState.SEGMENT && segmentStart == startPoint && segmentEnd == endPoint) {
            if (endTime == endPoint.getTime()) {
                emitPointWithFlag(endPoint, length + endTime - startTime, true);
            } else {
                CurveNode t = startPoint.interpolate(endPoint, BeatMath.toPosition(endTime),
                    referenceFrame);
                emitPointWithFlag(t, length + endTime - startTime, true);
            }
        } else {
            if (startTime == startPoint.getTime()) {
                // The start is skipped when it is, by identity, the node just emitted as the end
                // of the preceding line or segment.
                boolean done = (state == StrokeState.COMPLETE_LINE && lastPoint == startPoint)
                    || (state == StrokeState.SEGMENT && startPoint == segmentEnd);
                if (!done) {
                    emitPointWithFlag(startPoint, length, false);
                }
            } else {
                CurveNode t = startPoint.interpolate(endPoint, BeatMath.toPosition(startTime),
                    referenceFrame);
                emitPointWithFlag(t, length, false);
            }
            if (endTime == endPoint.getTime()) {
                emitPointWithFlag(endPoint, length + endTime - startTime, false);
            } else {
                CurveNode t = startPoint.interpolate(endPoint, BeatMath.toPosition(endTime),
                    referenceFrame);
                emitPointWithFlag(t, length + endTime - startTime, false);
            }

            state = StrokeState.SEGMENT;
            segmentStart = startPoint;
            segmentEnd = endPoint;
        }
    }

    @Override
    public void endLine(CurveNode point, double fadeOutEnd, double length) {
        if (state == StrokeState.AFTER_END_POINT) {
            emitPointWithFlag(point, length, true);
        } else {
            // Same identity check as in addSegment, so a node already emitted as an end is not
            // emitted again at fadeOutEnd.
            boolean done = (state == StrokeState.COMPLETE_LINE && lastPoint == point)
                || (state == StrokeState.SEGMENT && segmentEnd == point);
            if (!done) {
                emitPointWithFlag(point, fadeOutEnd, false);
            }
            emitPointWithFlag(point, length, false);

            state = StrokeState.AFTER_END_POINT;
        }
    }

    private final void emitPoint(CurveNode point, double t) {
        emitPointWithFlag(point, t, false);
    }

    private void emitPointWithFlag(CurveNode point, double t, boolean skip) {
        CurveNode target;
        // A node that already has a parent gets its position set on a copy made with one reused
        // CopyContext; a node without a parent is positioned in place.
        if (point.getParent() != null) {
            if (cachedHelper == null) {
                cachedHelper = new CopyContext();
            }
            target = (CurveNode) point.copy(CopyMode.DEFAULT,
                cachedHelper);
        } else {
            target = point;
        }
        target.setPathPosition(BeatMath.toPosition(t));
        context.addPoint(target, skip);

        // Records the caller's node, not the copy, because the identity checks in addLine,
        // addSegment and endLine compare against the caller's nodes.
        lastPoint = point;
    }

    @Override
    public void finish() {
        context.complete();
    }

    private final ItemSelector context;
    private final PresetSlot referenceFrame;

    private StrokeState state = StrokeState.NONE;
    private CurveNode lastPoint;
    private CurveNode segmentStart;
    private CurveNode segmentEnd;
    private CopyContext cachedHelper;

}
