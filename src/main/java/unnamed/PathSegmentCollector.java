/*
 * Turns a pointer drag into a list of fade events. Press records the start point. Each move
 * appends an event at the previous point whose gradient runs to the new point, then advances the
 * point. Release appends a final event at the last point with gradient 0, so a press and release
 * with no move still adds one event. Events go into the list given at construction.
 */
package unnamed;

import java.util.List;

final class PathSegmentCollector
            implements PointerHandler
    {

        @Override
        public void onPress(double x, double y, PointerInfo clickInfo)
        {
            lastX = x;
            lastY = 1.0D * y;
        }

        @Override
        public void onMove(double x, double y)
        {
            y = y * 1.0D;
            segments.add(new EventRecord(lastX, EventType.ARRANGER_CLIP_FADE, 0, 0, 0, lastY, ClipEventSerializer.computeGradient(lastX, x, lastY, y)));
            lastX = x;
            lastY = y;
        }

        @Override
        public void onRelease()
        {
            segments.add(new EventRecord(lastX, EventType.ARRANGER_CLIP_FADE, 0, 0, 0, lastY, 0.0D));
        }

        public double lastX;
        public double lastY;
        final List segments;

        PathSegmentCollector(List list)
        {
            segments = list;
        }
    }
