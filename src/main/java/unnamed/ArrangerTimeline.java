package unnamed;

import com.drarovan.ramona.core.BooleanValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The timeline of an arrangement: its cue markers in order, and whether its loop is on.
 */
public class ArrangerTimeline
{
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

    public BooleanValue getLoopEnabled()
    {
        return loopEnabled;
    }

    private final List<CueMarker> cueMarkers = new ArrayList<>();
    private final BooleanValue loopEnabled = new BooleanValue(false);
}
