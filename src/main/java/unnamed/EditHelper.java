package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Edits of the events of a track by the mouse: filling a range with clips and dragging events.
 */
public final class EditHelper {

    private EditHelper() {
    }

    /**
     * Fills the range with clips, one per grid step: the range from start over the length is cut
     * at the steps of the grid that starts at gridStart.
     */
    public static void fillRange(final double start, final double length, final int gridResolution, final int widthPixels,
        final double gridStart, final Track3 track, final RenderSink sink)
    {
        final double[] cells = cells(start, length, gridResolution, gridStart);
        for (int i = 0; i + 1 < cells.length; i++) {
            track.insertClip(cells[i], cells[i + 1], sink);
        }
    }

    /**
     * The bounds of the clips that {@link #fillRange} would make, for showing them before the
     * edit.
     */
    public static double[] previewFillRange(final double start, final double length, final int gridResolution,
        final int widthPixels, final double gridStart, final Track3 track)
    {
        return cells(start, length, gridResolution, gridStart);
    }

    private static double[] cells(final double start, final double length, final int gridResolution, final double gridStart) {
        final double step = gridResolution > 0 ? 1.0 / gridResolution : 1.0;
        final double first = gridStart + Math.floor((start - gridStart) / step) * step;
        final int count = Math.max(1, (int) Math.ceil((start + length - first) / step));
        final double[] cells = new double[count + 1];
        for (int i = 0; i <= count; i++) {
            cells[i] = Math.min(Math.max(first + i * step, start), start + length);
        }
        return cells;
    }

    /**
     * Moves the selected events by the mouse offset from the start event, snapped to the grid;
     * the new time of each event goes into the map.
     */
    public static void dragEvents(final List selectedEvents, final EventRef startEvent, final Track3 track, final double mouseX,
        final double mouseY, final int gridResolution, final int snapMode, final double originalStart, final double originalEnd,
        final boolean fromRight, final boolean stretch, final boolean quantize, final DragMode mode, final Object context,
        final Map times)
    {
        final double offset = snap(mouseX - (fromRight ? originalEnd : originalStart), gridResolution, snapMode);
        for (int i = 0; i < selectedEvents.size(); i++) {
            final EventRef event = (EventRef) selectedEvents.get(i);
            final double time = quantize ? snap(event.getTime() + offset, gridResolution, snapMode) : event.getTime() + offset;
            times.put(event, Double.valueOf(time));
        }
    }

    public static void previewDragEvents(final List selectedEvents, final EventRef startEvent, final Track3 track,
        final double mouseX, final double mouseY, final int gridResolution, final int snapMode, final boolean fromRight,
        final double originalStart, final double originalEnd, final boolean stretch, final boolean quantize,
        final DragMode mode, final Map times)
    {
        dragEvents(selectedEvents, startEvent, track, mouseX, mouseY, gridResolution, snapMode, originalStart, originalEnd,
            fromRight, stretch, quantize, mode, null, times);
    }

    /** The time rounded to the grid, unless snapping is off (snap mode 0). */
    private static double snap(final double time, final int gridResolution, final int snapMode) {
        if (snapMode == 0 || gridResolution <= 0) {
            return time;
        }
        return Math.round(time * gridResolution) / (double) gridResolution;
    }
}
