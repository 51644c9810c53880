package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

/**
 * Paints the events of a clip in a pass over the visible part: the frame starts, the view is
 * given, and the notes and events are painted and can be hit.
 */
public interface ClipEventPainter {

    void onFrameStart();

    void onViewportChanged(double start, double width, int index, int count);

    boolean isStretchable();

    void paintNote(NoteCursor cursor, Note item, PaintTarget clip, MidiNoteTarget target, double xOffset,
            double originX, double width, double y, double height, double position, int focused, boolean hover,
            boolean index, boolean value, boolean selected, boolean object, boolean active);

    void paintEvents(ClipContent clip, ParameterHost host, PlaceholderItem placeholder, MidiNoteTarget target,
            double xOffset, double originX, double width, double position, double y, double height, int itemIndex,
            boolean hover, boolean member, boolean selectionState, boolean focused, boolean value, boolean object);

    boolean eventContainsLocation(WarpEvent event, ItemFilter filter, PaintTarget target, double xOffset,
            double width, double originX, int index, DoublePoint location);

    boolean eventBoundsIntersectWithRect(WarpEvent event, ItemFilter filter, PaintTarget target, double width,
            double originX, double y, int index, DoubleRectangle rect);

    DoubleRectangle getItemBoundsAt(WarpEvent event, ItemFilter filter, PaintTarget target, double width,
            double originX, double xOffset, long itemIndex);
}
