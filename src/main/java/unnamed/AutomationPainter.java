/*
 * Paints automation for one named lane by handing ranges and events to a PainterDelegate. The
 * constructor takes the delegate's look, and the state queries ask the delegate on each call. Both
 * clip entry points funnel into paintAutomationLane, which looks up the clip's lane data and loop
 * regions by this painter's name. It renders the stretches of content between regions through
 * AutomationRenderer, then paints each region's own events between beginRange and endRange calls
 * on the delegate. paint draws a bare event list the same way without a clip, and the delegate's
 * abort flag is checked between steps so a long paint can stop early.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationValue;

import java.util.Collections;
import java.util.List;

public class AutomationPainter extends LanePainterBase implements LanePainter {

    /**
     * Receives every range and event; the painter itself only decides which time spans to hand
     * over.
     */
    private PainterDelegate source;
    /**
     * Lane key used to fetch both the lane data and the loop regions from a clip.
     */
    private String name;


    public AutomationPainter(final PainterDelegate source, final String name) {
        this.source = source;
        this.name = name;
        // The appearance settings are read from the source once, here, while visibility, mute,
        // lock and abort below are asked of the source on each call.
        setColor(source.getColor());
        setAlwaysPainted(source.isAlwaysPainted());
        setLineWidth(source.getLineWidth());
        setFillColor(source.getFillColor());
        setOpacity(source.getOpacity());
        setMinHeight(source.getMinHeight());
        setMaxHeight(source.getMaxHeight());
        setEnabled(true);
    }


    @Override
    public boolean isVisible() {
        return this.source.isVisible();
    }


    @Override
    public boolean isMuted() {
        return this.source.isMuted();
    }


    @Override
    public boolean isLocked() {
        return this.source.isLocked();
    }


    @Override
    public boolean isAborted() {
        // True when either this painter or its source has been aborted, so aborting the source
        // also stops this painter.
        return super.isAborted() || this.source.isAborted();
    }


    @Override
    public void paintAudioClip(
        ClipContainer panel,
        Note note,
        PaintTarget target,
        MidiNoteTarget midiNoteTarget,
        double referenceTime,
        double lo,
        double ro,
        double yMin,
        double yMax,
        double width,
        int zoom,
        boolean selected,
        boolean editing,
        boolean previewMode,
        boolean repeat,
        boolean artificial,
        boolean linkingEnabled) {

        // Both entry points share one painting path; here the note takes the item role, whose time
        // mapper and start time place the lane, and width is not used.
        paintAutomationLane(
                panel,
                note,
                target,
                midiNoteTarget,
                referenceTime,
                lo,
                ro,
                yMin,
                yMax,
                zoom,
                selected,
                editing,
                previewMode,
                repeat,
                artificial,
                linkingEnabled);
    }


    @Override
    public void paintNoteClip(
        ClipContent content,
        ParameterHost uiItem,
        PlaceholderItem activeCursor,
        MidiNoteTarget midiNoteTarget,
        double referenceTime,
        double lo,
        double ro,
        double yMin,
        double yMax,
        double width,
        int zoom,
        boolean selected,
        boolean editing,
        boolean previewMode,
        boolean repeat,
        boolean artificial,
        boolean linkingEnabled) {

        // The clip content and UI item take the clip and item roles of the shared path.
        paintAutomationLane(
                content,
                uiItem,
                activeCursor,
                midiNoteTarget,
                referenceTime,
                lo,
                ro,
                yMin,
                yMax,
                zoom,
                selected,
                editing,
                previewMode,
                repeat,
                artificial,
                linkingEnabled);
    }


    @Override
    public void paintAutomationLane(
        ClipContainer clip,
        ItemFilter item,
        PaintTarget target,
        MidiNoteTarget midiNoteTarget,
        double referenceTime,
        double lo,
        double ro,
        double yMin,
        double yMax,
        int zoom,
        boolean selected,
        boolean editing,
        boolean previewMode,
        boolean repeat,
        boolean artificial,
        boolean linkingEnabled) {

        // The result may be null; the steps below treat null as a lane with no items.
        final LaneData delegate = clip.getLaneData(this.name, false);
        // The source may refuse this lane on this target, and then nothing, not even the regions,
        // is drawn.
        if (!this.source.canPaint(delegate, target)) {
            return;
        }
        // Loop regions of the lane, each with a start, end and length in content time and its own
        // event list; null means there are none to skip or paint.
        final RegionList loopArea = clip.getRegions(this.name);

        // An abort already raised on the source skips all painting.
        if (!this.source.isAborted()) {
            final double startTime = referenceTime;
            // The visible window runs from referenceTime to referenceTime + lo in the caller's
            // time.
            final double endTime = referenceTime + lo;
            final List allClips = delegate != null ? delegate.getItems() : Collections.emptyList();
            final double contentStart = item.getStartTime();
            final TimeMapper timeMapper = (TimeMapper) item.getTimeMapper();
            // timeOffset turns caller time into content time: referenceTime 10, ro 4 and content
            // start 2 give clipTime 6 and timeOffset 4, so caller time 10 is content time 6.
            final double clipTime = referenceTime - ro;
            // How far the item's time mapper moves clipTime; it caps the trailing stretch below at
            // contentStart + mappedLength.
            final double mappedLength = timeMapper.map(item, clipTime, null) - clipTime;
            final double timeOffset = clipTime - contentStart;

            // Content between regions is drawn only for a selected lane or one the source always
            // paints, and only if there are items or the source does not require them.
            if ((selected || this.source.isAlwaysPainted())
                    && (delegate != null && delegate.getItemCount() > 0 || !this.source.requiresItems())) {
                if (!allClips.isEmpty()) {
                    // segmentStart walks past each region's end: with window 0 to 10 and regions 2
                    // to 4 and 6 to 8, gaps 0 to 2 and 4 to 6 are drawn in the loop and 8 onwards
                    // after it.
                    double segmentStart = contentStart;
                    if (loopArea != null) {
                        for(final AutomationValue automationEvent : loopArea.getEntries()) {
                            final double start = automationEvent.getStart();
                            final double from = Math.max(segmentStart, startTime - timeOffset);
                            final double to = Math.min(start, endTime - timeOffset);
                            // A gap that is empty or lies wholly outside the window is skipped.
                            if (to > from) {
                                AutomationRenderer.renderEventsWithDrawer(
                                        delegate, item, clip, target, allClips, this.source, from, to,
                                        RenderOptions.defaults(), timeOffset, zoom, artificial);
                                if (this.source.isAborted()) {
                                    return;
                                }
                            }
                            // Advances past the region even when its gap was skipped, so no gap
                            // overlaps a region.
                            segmentStart = automationEvent.getEnd();
                        }
                    }

                    // Trailing stretch after the last region, cut at the mapped content end as
                    // well as at the window end.
                    if (endTime - timeOffset > segmentStart) {
                        final double from = Math.max(segmentStart, startTime - timeOffset);
                        final double min = Math.min(contentStart + mappedLength, endTime - timeOffset);

                        AutomationRenderer.renderEventsWithDrawer(
                                delegate,
                                item,
                                clip,
                                target,
                                allClips,
                                this.source,
                                from,
                                min,
                                RenderOptions.defaults(),
                                timeOffset,
                                zoom,
                                artificial);

                        if (this.source.isAborted()) {
                            return;
                        }
                    }
                } else {
                    // With no items the source still gets a begin and an end over the whole
                    // window, with no events between them.
                    this.source.beginRange(startTime, endTime, delegate, clip, item, target, artificial);
                    this.source.endRange(startTime, endTime, delegate, clip, item, target, artificial);
                }
            }
            // Region events are painted whether or not the gaps above were, each region as one
            // range clipped to the window.
            if (loopArea != null) {
                for(final AutomationValue event : loopArea.getEntries()) {
                    final double offset = event.getStart();
                    // Region start in caller time: timeOffset 4 and region start 2 give 6, so a
                    // region of length 3 spans 6 to 9 before clipping.
                    final double regionStart = timeOffset + offset;
                    final double rangeStart = Math.max(regionStart, startTime);
                    final double rangeEnd = Math.min(regionStart + event.getLength(), endTime);
                    this.source.beginRange(rangeStart, rangeEnd, delegate, clip, item, target, artificial);
                    final EventList events = event.getEvents();
                    for(final LaneEvent laneEvent : events.getItems()) {
                        // An abort stops this region's events but endRange still runs, keeping
                        // begin and end paired; later regions still get their paired calls with no
                        // events.
                        if (this.source.isAborted()) {
                            break;
                        }
                        final double at = laneEvent.getTime();
                        // Event times are relative to their region, so they are shifted into
                        // caller time.
                        final double time = at + regionStart;
                        this.source.paintEvent(laneEvent, clip, item, target, time, zoom, rangeStart, rangeEnd, artificial);
                    }
                    this.source.endRange(rangeStart, rangeEnd, delegate, clip, item, target, artificial);
                }
            }
        }
    }


    @Override
    public void onRefresh() {
    }


    @Override
    public void onViewportChanged(double lo, double ro, int zoom, int left) {

    }

    /**
     * Paints the events of an automation channel (an EventList or a list of lane events) that lie
     * between start and end on the target, as one range with no clip or item around it; the
     * lane's scale is the zoom the events are painted at.
     */
    public void paint(final Object events, final PaintTarget target, final double scale, final double start,
            final double end) {
        // Nothing is painted when the source refuses the target without lane data, is aborted, or
        // the range is reversed; a range with start equal to end still gets its begin and end.
        if (!this.source.canPaint(null, target) || this.source.isAborted() || end < start) {
            return;
        }
        // Any other kind of events object counts as empty and yields only an empty range.
        final List items = events instanceof EventList ? ((EventList) events).getItems()
                : events instanceof List ? (List) events : Collections.emptyList();
        // The scale is rounded to the nearest whole zoom, so 2.5 becomes 3 and 2.4 becomes 2.
        final int zoom = (int) Math.round(scale);
        this.source.beginRange(start, end, null, null, null, target, false);
        for (final Object o : items) {
            if (this.source.isAborted()) {
                break;
            }
            // Entries that are not lane events are skipped instead of failing the cast.
            if (!(o instanceof LaneEvent)) {
                continue;
            }
            final LaneEvent laneEvent = (LaneEvent) o;
            final double time = laneEvent.getTime();
            // Both ends are inclusive, so an event at exactly end is painted.
            if (time >= start && time <= end) {
                this.source.paintEvent(laneEvent, null, null, target, time, zoom, start, end, false);
            }
        }
        this.source.endRange(start, end, null, null, null, target, false);
    }
}
