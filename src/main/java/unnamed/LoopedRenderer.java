package unnamed;

import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * Renders the events of one channel of a looped clip: each event is drawn again for every loop
 * pass that falls within the visible time range, the first pass with the primary flag and the
 * repeats with the secondary one. Events of the loop region are fetched lazily per pass.
 */
public class LoopedRenderer {

    private final double laneStart;
    private final double timeStart;
    private final LaneFilter loopFilter;
    private final double timeRange;
    private final double regionStart;
    private final double regionEnd;
    private final boolean primaryFlag;
    private final boolean secondaryFlag;
    private final LaneRenderer renderer;
    private final BiFunction<Double, Double, List> eventSource;
    private final TempoMap tempoMap;
    private final Set keys;

    public LoopedRenderer(final double laneStart, final double timeStart, final LaneFilter loopFilter,
        final double timeRange, final double regionStart, final double regionEnd, final boolean primaryFlag,
        final boolean secondaryFlag, final LaneRenderer renderer, final BiFunction<Double, Double, List> eventSource,
        final TempoMap tempoMap, final Set keys) {
        this.laneStart = laneStart;
        this.timeStart = timeStart;
        this.loopFilter = loopFilter;
        this.timeRange = timeRange;
        this.regionStart = regionStart;
        this.regionEnd = regionEnd;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.renderer = renderer;
        this.eventSource = eventSource;
        this.tempoMap = tempoMap;
        this.keys = keys;
    }

    public TempoMap getTempoMap() {
        return tempoMap;
    }

    /** Whether the event belongs to the rendered keys (every event when no keys are given). */
    public boolean accepts(final ClipElement event) {
        return keys.isEmpty() || keys.contains(event);
    }

    /**
     * Draws the event at its time and at every loop repeat of it that starts before the end of
     * the visible range. Without a loop region it is drawn once.
     */
    public void render(final ClipElement event, final double eventTime) {
        if (!accepts(event)) {
            return;
        }
        final double end = timeStart + timeRange;
        final double loopLength = regionEnd - regionStart;
        if (loopLength <= 0.0) {
            renderer.eventWillBePlayedBack((ClipSource2) event, eventTime, 0.0, laneStart + eventTime - timeStart, timeStart, end, primaryFlag);
            return;
        }
        for (double offset = 0.0; eventTime + offset < end; offset += loopLength) {
            final double t = eventTime + offset;
            if (t >= timeStart) {
                renderer.eventWillBePlayedBack((ClipSource2) event, t, offset, laneStart + t - timeStart, timeStart, end,
                    offset == 0.0 ? primaryFlag : secondaryFlag);
            }
        }
    }

    /** Draws the loop region's events of every repeat after the first, fetched pass by pass. */
    public void renderRepeats() {
        final double loopLength = regionEnd - regionStart;
        if (loopLength <= 0.0) {
            return;
        }
        final double end = timeStart + timeRange;
        for (double passStart = regionEnd; passStart < end; passStart += loopLength) {
            final double offset = passStart - regionStart;
            for (final Object o : eventSource.apply(regionStart, regionEnd)) {
                final ClipElement event = (ClipElement) o;
                final double t = event.getTime() + offset;
                if (t >= timeStart && t < end && accepts(event)) {
                    renderer.eventWillBePlayedBack((ClipSource2) event, t, offset, laneStart + t - timeStart, timeStart, end, secondaryFlag);
                }
            }
        }
    }
}
