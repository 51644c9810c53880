package unnamed;

import com.drarovan.ramona.core.BooleanValue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The timeline of an arrangement: its cue markers in order, and whether its loop is on.
 */
public class ArrangerTimeline
{
    /** A timeline whose playback start marker follows the transport the supplier gives (made on first use). */
    public ArrangerTimeline(final Supplier<ProjectTransport> transport)
    {
        this(transport, null);
    }

    /** A timeline whose clip timing is the one the second supplier gives (the project's arranger grid). */
    public ArrangerTimeline(final Supplier<ProjectTransport> transport, final Supplier<WarpMode2> timing)
    {
        this.transport = transport;
        this.timing = timing;
    }

    private final Supplier<WarpMode2> timing;

    /** The timing clips placed on this timeline take (how time is mapped and snapped), or null without one. */
    public WarpMode2 getTiming()
    {
        return timing != null ? timing.get() : null;
    }

    /** The edit settings of the arrangement's timeline (whether selection mode is on, the edit mode). */
    private final TimelineSettings settings = new TimelineSettings();

    public TimelineSettings getSettings()
    {
        return settings;
    }

    /** Whether the timeline counts in time (seconds) rather than beats (carried state, beats unless set). */
    private boolean timeUnit;

    /** Whether the timeline counts in time rather than beats: tempo automation does not move its clips then. */
    public boolean isTimeUnit()
    {
        return timeUnit;
    }

    /**
     * The playback start marker: where playing starts and where stop returns to. Without a
     * transport it stands at the start of the arrangement.
     */
    public CueMarker getCueMarker()
    {
        return playbackStart;
    }

    public int getCueMarkerCount()
    {
        return cueMarkers.size();
    }

    /** The cue marker at index, 0 to getCueMarkerCount() - 1. */
    public Object getCueMarker(final int index)
    {
        return cueMarkers.get(index);
    }

    public void addCueMarker(final CueMarker marker)
    {
        cueMarkers.add(marker);
    }

    public void removeCueMarker(final CueMarker marker)
    {
        cueMarkers.remove(marker);
    }

    /**
     * The marker ranges of the timeline: one for each active cue marker, in the order of their
     * positions, each running to the next marker's position (the last one to the end).
     */
    public List<MarkerRange> getRanges()
    {
        final List<CueMarker> active = new ArrayList<>();
        for (final CueMarker marker : cueMarkers)
        {
            if (marker.isActive())
            {
                active.add(marker);
            }
        }
        active.sort(java.util.Comparator.comparingDouble(CueMarker::getPosition));
        final List<MarkerRange> ranges = new ArrayList<>();
        for (int i = 0; i < active.size(); i++)
        {
            final double end = i + 1 < active.size() ? active.get(i + 1).getPosition() : Double.MAX_VALUE;
            ranges.add(new MarkerRange(active.get(i), end));
        }
        return ranges;
    }

    public BooleanValue getLoopEnabled()
    {
        return loopEnabled;
    }

    /**
     * The arrangement's loop, made on first use in the root timeline context: it starts at the
     * start of the arrangement and is empty until its length is set; it is on while the timeline's
     * loop is, and switching either switches the other.
     */
    public LoopRegion getLoop()
    {
        if (loop == null)
        {
            loop = new LoopRegionModel(this, TimelineContext.INSTANCE, null, 0.0, 0.0, loopEnabled.get());
            loop.enabled().addListener(event -> loopEnabled.set(loop.isEnabled()));
            loopEnabled.addListener(event -> loop.enabled().setValue(Boolean.valueOf(loopEnabled.get())));
        }
        return loop;
    }

    /** The arrangement's loop as a range: where it starts, how long it is, and whether it is on. */
    public LoopRange getLoopRange()
    {
        final LoopRegion region = getLoop();
        return new LoopRange(region.getStart(), region.getDuration(), region.isEnabled());
    }

    private final Supplier<ProjectTransport> transport;
    private final CueMarker playbackStart = new PlaybackStartMarker();
    private final List<CueMarker> cueMarkers = new ArrayList<>();
    private final BooleanValue loopEnabled = new BooleanValue(false);
    private LoopRegionModel loop;

    /** The marker at the transport's play start time; launching it plays from there. */
    private final class PlaybackStartMarker extends CueMarker
    {
        PlaybackStartMarker()
        {
            setName("Playback Start");
        }

        @Override
        public double getPosition()
        {
            return transport != null ? transport.get().getPlayStartTime() : 0.0;
        }

        /** The marker's index among the cue markers: none (-1), as it is not one of them. */
        @Override
        public int getIndex()
        {
            return cueMarkers.indexOf(this);
        }

        @Override
        public void launch(final boolean quantized)
        {
            if (transport != null)
            {
                transport.get().launchAt(getPosition(), quantized);
            }
        }
    }
}
