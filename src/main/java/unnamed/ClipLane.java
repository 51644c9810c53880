package unnamed;

import java.util.List;

/**
 * A lane of clips on a track: its clips, those shown under them, and a copy for another track.
 */
public interface ClipLane {

    List getClips();

    List getUnderlayClips();

    List getClipsInRange(double start, double end);

    ClipLane copy();

    /** The main layer of the lane's events, with the events shown under them. */
    EventLayer getMainLayer();

    /** Where the lane sits, which connections are matched against. */
    Locator getLocator();

    /** Places the lane on the target it belongs to. */
    void setTarget(com.drarovan.flt.document.core.iface.LaneTarget target);
}
