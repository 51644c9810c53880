package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The range tool of a track's timeline: it draws a time range by visiting the clips of the
 * timeline's clip lane that overlap it, and paints the range it drew last over the lane.
 */
public class TimeRangeTool {

    private final TrackTimeline timeline;
    private double start;
    private double end;
    private boolean hasRange;

    public TimeRangeTool(final TrackTimeline timeline) {
        this.timeline = timeline;
    }

    /**
     * Visits the clips that overlap the range between the two times (given in either order), in
     * the draw order: by start time, by start time from the last, or as the lane lists them.
     */
    public void drawRange(final double from, final double to, final DrawOrder order, final RenderContext context) {
        start = Math.min(from, to);
        end = Math.max(from, to);
        hasRange = true;
        final List<BaseClipEditor> clips = new ArrayList<>();
        final ClipLane lane = timeline.getClipLane();
        if (lane != null) {
            for (final Object item : lane.getClips()) {
                if (item instanceof BaseClipEditor) {
                    final BaseClipEditor clip = (BaseClipEditor) item;
                    if (clip.getPosition() < end && clip.getEndTime() > start) {
                        clips.add(clip);
                    }
                }
            }
        }
        if (order == DrawOrder.BY_START_TIME) {
            clips.sort(Comparator.comparingDouble(BaseClipEditor::getPosition));
        } else if (order == DrawOrder.BY_LANES_REVERSE_TIME) {
            clips.sort(Comparator.comparingDouble(BaseClipEditor::getPosition).reversed());
        }
        context.begin(start, end - start);
        int index = 0;
        for (final BaseClipEditor clip : clips) {
            final ItemFilter filter = clip instanceof ItemFilter ? (ItemFilter) clip : null;
            context.visit(filter, clip, index++, clip.getPosition(), clip.getPosition(),
                    Math.max(start, clip.getPosition()), Math.min(end, clip.getEndTime()), 1.0, clip.isSelected());
        }
        context.end();
    }

    /** Fills the range drawn last, from its start to its end, over the height of the track's lanes. */
    public void paint(final GraphicsContext gfx) {
        final Track2 track = timeline.getTrack();
        if (!hasRange || track == null) {
            return;
        }
        final int x = (int) BeatMath.toPixels(start - gfx.getScrollX());
        final RectPainter rect = gfx.getPainter().beginRect(x, 0, true);
        rect.fill(InstrumentNote.of(BeatMath.toPixels(end - gfx.getScrollX()), track.getLayoutHeight()));
    }
}
