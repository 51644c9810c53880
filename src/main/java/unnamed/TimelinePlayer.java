package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TimelinePlayer
{
    public TimelinePlayer(ClipTrackBase clip, double offset, ClipEditorBase clipEditor, boolean useFades, EventFilter filter, double timeOffset){
        this(clip, offset, new ItemEventSource(clipEditor, useFades, filter), timeOffset);
    }

    /**
     * When the source supports absolute events, marker ranges get their own segment players that
     * run alongside the item scan.
     */
    public TimelinePlayer(ClipTrackBase clip, double offset, EventSource source, double timeOffset){
        assert Asserts.check(source != null);
        assert Asserts.check(BeatMath.isValid(offset));
        assert Asserts.check(BeatMath.isValid(timeOffset));

        this.clip = clip;
        this.position = offset;
        this.startPosition = offset;
        this.eventSource = source;
        this.offset = timeOffset;

        sink = source.getSink();

        // transform marker events to range events if the source supports absolute events.
        if (source.supports(PresetCollection.ABSOLUTE)) {
            activeSource = new RangeEventSource(this, source);

            // build a event list for marker ranges
            for (MarkerRange range : (List<MarkerRange>) clip.getOwner().getMarkers().getRanges()) {
                final Locator locator = range.getLocator();
                if (source.hasEvents(locator, PresetCollection.ABSOLUTE)) {
                    EventList realEvents = source.getEvents(locator, PresetCollection.ABSOLUTE);
                    assert Asserts.check(realEvents != null);
                    SegmentPlayer segment = new SegmentPlayer(range.getTimeRange(), locator.getTime(), offset, realEvents, timeOffset);
                    segments.add(segment);
                }
            }
        } else {
            activeSource = source;
        }

    }

    /**
     *
     * @param positionInClip playback position in clip, not before {@link #position}
     */
    public void advanceTo(double positionInClip) {
        assert Asserts.check(positionInClip >= position);
        assert Asserts.check(BeatMath.isValid(positionInClip));
        
        // do nothing for no time increment
        if (positionInClip == position) {
            return;
        }

        List<ClipEditorBase> currentSubjects = clip.getItemsBetween(this.position, positionInClip);

        // Everything before progress has been played; it only moves forward as gaps and items are
        // consumed.
        double progress = this.position; // all clip before this position is processed.

        // The first item may already be played by the current segment,
        // then it is resumed here and skipped in the scan below

        int startScan = 0;
        // The current segment is resumed only if it still belongs to the first item in range,
        // which the scan then skips.
        if (!currentSubjects.isEmpty() && currentSegment != null) {
            if (currentSegment.getItem() == currentSubjects.get(0)) {
                final ClipEditorBase activeSubject = currentSubjects.get(0);
                final double trackPosition = activeSubject.getEnd();
                progress = Math.min(positionInClip, trackPosition);

                // resume play in active segment until clip playback position or segment end
                double frameTime = progress - lastPosition;
                currentSegment.advance(frameTime);
                lastPosition = progress;

                startScan = 1; // we scan from index 1 in remaining events
            }
        }

        // there are subjects in front of the current position --> generate additional segments
        for (int i = startScan; i < currentSubjects.size(); i++) {
            final ClipEditorBase sourceItem = currentSubjects.get(i);
            if (eventSource.accepts(sourceItem)) {
                final double nextItemStart = sourceItem.getStart();

                // we need to fill the gap
                if (nextItemStart > progress && sink != null) {
                    final double timeInFile = (offset + progress) - startPosition;
                    final double timeInSegment = nextItemStart - progress;
                    sink.fillGap(timeInFile, timeInSegment);
                    sink.flush();
                }

                final double sourcePosition;
                final double timeInFile;
                // An item starting later begins at source 0; an item already underway resumes at
                // progress minus its start.
                if (progress < nextItemStart) {
                    sourcePosition = 0.d;
                    timeInFile = offset + nextItemStart - startPosition;
                } else {
                    sourcePosition = progress - nextItemStart;
                    timeInFile = (offset + progress) - startPosition;
                }

                currentSegment = new ActiveSegment(sourceItem, sourcePosition, activeSource, BeatMath.normalize(timeInFile));

                progress = Math.min(positionInClip, sourceItem.getEnd());

                // resume play for new active segment until clip playback position or segment end
                final double realStart = Math.max(startPosition, nextItemStart);
                double frameTime = progress - realStart;
                currentSegment.advance(frameTime);
                lastPosition = progress;
            }
        }

        // final segment
        if (progress < positionInClip && sink != null) {
            final double timeInFile = (offset + progress) - startPosition;
            sink.fillGap(timeInFile, positionInClip - progress);
            sink.flush();
        }

        for (SegmentPlayer segment : segments) {
            segment.processUntil(positionInClip);
        }

        // keep the position for the next segment
        this.position = positionInClip;
    }

    private final ClipTrackBase clip;
    private final EventSource activeSource;

    /**
     * play start (time)
     */
    private final double startPosition;
    private final EventSource eventSource;
    private final RenderContext sink;
    private final double offset;

    private double position;
    
    private final List<SegmentPlayer> segments = new ArrayList<SegmentPlayer>();

    private ActiveSegment currentSegment;

    /**
     * position the current segment has been played up to (time)
     */
    private double lastPosition;


}
