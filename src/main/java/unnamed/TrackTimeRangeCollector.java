/*
 * Range collector over a fixed list of audio clip events. It reports the clips' UUIDs, accepts
 * every item, returns no queried items, and hands item gathering to TrackRangeHelper with itself
 * as the collector. For a query, it adds one empty range item at its stored position when the warp
 * map has no event near that position.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TrackTimeRangeCollector extends AbstractRangeCollector {
    private final List trackList;
    private final double position;
    private final AudioClipEvent anchor;

    public TrackTimeRangeCollector(Project project, List trackList, AudioClipEvent anchor, double position, double anchorPosition, boolean inclusive) {
        // Passes fixed null, -1 and 0 to the superclass; only anchorPosition and inclusive come
        // from the caller, while position is kept here for the empty item.
        super(project, null, -1d, anchorPosition, 0d, inclusive);
        this.trackList = trackList;
        this.anchor = anchor;
        this.position = position;
    }

    @Override
    protected void addRangeItems(Project project, List rangeItems, WarpPoint startItem, double trackPosition, double trackWindow, double rangePosition, RangeOptions rangeOptions, boolean includeAnchor) {
        TrackRangeHelper.addRangeItems(project, rangeItems, startItem, trackPosition, trackWindow, rangePosition, rangeOptions, includeAnchor, this);
    }

    @Override
    public Set collectUuids() {
        // Sized to the list, but equal UUIDs collapse in the set, so the result can be smaller
        // than trackList. Every element must be an AudioClipEvent, or the loop throws
        // ClassCastException.
        Set uuids = new HashSet(this.trackList.size());
        for (AudioClipEvent trackItem : (List<AudioClipEvent>)this.trackList) {
            uuids.add(trackItem.getUuid());
        }
        return uuids;
    }

    @Override
    protected boolean acceptsItem(WarpPoint item) {
        return true;
    }

    @Override
    protected List queryRangeItems(RangeQuery rangeQuery) {
        return Collections.emptyList();
    }

    @Override
    protected void addEmptyRangeItem(RangeQuery rangeQuery, List rangeItems) {
        WarpMap warpMap = rangeQuery.getWarpMap();
        // only add an item when no event lies near the position
        if (warpMap.getEventsInRange(this.position - BeatMath.TOLERANCE, this.position + BeatMath.TOLERANCE).isEmpty()) {
            // With position 4.0, an event anywhere in [4.0 - TOLERANCE, 4.0 + TOLERANCE]
            // suppresses the item; otherwise the item gets a null event, position 4.0 and the warp
            // map's time at 4.0.
            double timeAtPosition = warpMap.timeAt(this.position);
            rangeItems.add(RangeItemFactory.create(null, this.position, timeAtPosition));
        }
    }
}
