package unnamed;

import java.util.List;

/**
 * The automation of a clip as a timeline of lanes, owned by a note track.
 */
public interface AutomationTimeline extends EventTimeline {

    int laneCount();

    List<LaneEntry> getLanes();

    NoteTrackBase getOwner();

    /**
     * Walks the lanes' events between x1 and x2 in detail for the context: the lanes the filters
     * let through, in the draw mode and with the draw flags given, gaps filled and the last event
     * drawn on when asked.
     */
    void drawDetailed(double x1, double x2, LaneFilter visibleFilter, LaneFilter laneFilter, LaneFilter shownFilter,
        int mode, int flags, boolean fillGaps, boolean withLast, RenderContext context);

    /** Walks the lanes' events between x1 and x2 simply, in the order given. */
    void drawSimple(double x1, double x2, LaneFilter shownFilter, LaneFilter visibleFilter, LaneFilter laneFilter,
        DrawOrder order, RenderContext context);
}
