/*
 * Writes automation points for a clip as it is about to play back. Playback notifications arrive
 * through eventWillBePlayedBack and are passed to writePoints. writePoints first asks the clip's
 * range track to write the main segment. For stretched audio clips whose previous event starts
 * before the clip, it then writes a second, leading segment into that event's target clip. The
 * fixed origin, flags, filters and render context given at construction are passed unchanged to
 * every segment write.
 */
package unnamed;

class AutomationPointWriter implements LaneRenderer {
    private final double startX;
    private final double startY;
    /**
     * The snap and loop flags are passed straight to each writeSegment call.
     */
    private final boolean snapEnabled;
    /**
     * OR-ed with the per-call playbackRange flag, so either one turns reversal on for both segment
     * writes.
     */
    private final boolean reverseFlag;
    private final boolean loopEnabled;
    private final boolean stretchEnabled;
    private final RenderContext renderContext;
    private final LaneFilter endFilter;
    private final LaneFilter startFilter;

    public AutomationPointWriter(double startX, double startY, boolean snapEnabled, boolean reverse, LaneFilter startFilter, LaneFilter endFilter, boolean stretch, boolean loop, RenderContext context) {
        this.startX = startX;
        this.startY = startY;
        this.snapEnabled = snapEnabled;
        this.reverseFlag = reverse;
        this.startFilter = startFilter;
        this.endFilter = endFilter;
        this.stretchEnabled = stretch;
        this.loopEnabled = loop;
        this.renderContext = context;
    }

    public void writePoints(ClipEditorBase cs, double duration, double timeStamp, double rangeStart, double rangeEnd, double gain, boolean playbackRange) {
        GroupTrack2 gt = cs.getRangeTrack();
        TimeGrid tg = gt.getTimeGrid();
        // These are the defaults used when timeStamp is 0 or negative: the grid start and split
        // index 0.
        double quantizationAnchor = 0.0d;
        int splitIndex = 0;
        if (timeStamp > 0.0d) {
            // A positive timestamp is quantized on the range track's grid, and its grid index
            // becomes the split index for the main segment.
            quantizationAnchor = tg.quantize(timeStamp, true);
            splitIndex = tg.indexOf(timeStamp, true);
        } else {
            quantizationAnchor = tg.getStart().getValue();
        }
        assert Asserts.verify(splitIndex >= 0);
        gt.writeSegment(quantizationAnchor, rangeStart, duration, cs.getSettings(), cs.getRegion(), this.startX, this.startY, splitIndex, this.snapEnabled, this.reverseFlag || playbackRange, this.loopEnabled, this.renderContext, cs, this.startFilter, this.endFilter);
        // The leading segment is only considered when stretching is on and the clip is an audio
        // clip, which makes the ArrangerClip cast valid.
        if (this.stretchEnabled && cs.isAudioClip()) {
            ArrangerClip arc = (ArrangerClip) cs;
            ArrangerClip peb = arc.findEvent(true);
            if (peb != null) {
                double eventOffset = peb.getOffset();
                // Example: duration 8, timeStamp 2 and clip length 4 give endTime 10.
                double endTime = (duration - timeStamp) + cs.getLength();
                // Runs only when the found event starts before its target, with a negative offset,
                // and ends before duration + rangeStart. Example: offset -3 with endTime 10 gives
                // 7, which is below 8 + 0.
                if (eventOffset < 0.0d && endTime + eventOffset < duration + rangeStart) {
                    // The length of the part before the event start: offset -3 gives 3.
                    double leadingRemainder = -eventOffset;
                    TargetClip cc = peb.getTargetClip();
                    TimeGrid eg = cc.getTimeGrid();
                    TimeSpan ret = peb.getSpan();
                    double backlashPosition = ret.getValue();
                    double gridStart = eg.getStart().getValue();
                    double rangeRequestedOffset = gridStart - backlashPosition;
                    double rangeOffset;
                    // wrapping spans fold the leading part back into the loop
                    if (peb.isWrapping() && gridStart >= backlashPosition && rangeRequestedOffset < leadingRemainder) {
                        // Example: leadingRemainder 3, requested offset 1 and span length 1.5 give
                        // (3 - 1) % 1.5 = 0.5, so the write starts 0.5 before the span's region.
                        double rangeRemainder = (leadingRemainder - rangeRequestedOffset) % ret.getLength();
                        rangeOffset = ret.getRegion() - rangeRemainder;
                    } else {
                        // Moves the write start back from the grid start by the size of the
                        // negative offset.
                        rangeOffset = gridStart + eventOffset;
                    }
                    // The leading segment always uses split index 0 and runs up to endTime +
                    // eventOffset.
                    cc.writeSegment(rangeOffset, leadingRemainder, endTime + eventOffset, endTime + eventOffset, endTime, this.startX, this.startY, 0, this.snapEnabled, this.reverseFlag || playbackRange, this.loopEnabled, this.renderContext, cs, this.startFilter, this.endFilter);
                }
            }
        }
    }

    @Override
    public void eventWillBePlayedBack(ClipSource2 clipSource, double duration, double timeStamp, double rangeStart, double rangeEnd, double gain, boolean playbackRange) {
        // Callers must pass a ClipEditorBase, or the cast throws ClassCastException.
        writePoints((ClipEditorBase) clipSource, duration, timeStamp, rangeStart, rangeEnd, gain, playbackRange);
    }
}
