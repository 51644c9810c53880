package unnamed;

import java.util.List;

/**
 * Fills the items of a range collector: the items its query finds in the track window that it
 * accepts, the anchor item when asked for, and, through the collector, the item it adds for a
 * range where no item lies. The query's warp map holds the items found, so positions map to
 * times through them.
 */
public final class TrackRangeHelper {

    private TrackRangeHelper() {
    }

    public static void addRangeItems(final Project project, final List rangeItems, final WarpPoint startItem,
        final double trackPosition, final double trackWindow, final double rangePosition,
        final RangeOptions rangeOptions, final boolean includeAnchor, final AbstractRangeCollector collector)
    {
        final WarpMap warpMap = new WarpMap();
        final RangeQuery query = () -> warpMap;
        final double end = trackPosition + trackWindow;
        if (includeAnchor && startItem != null) {
            rangeItems.add(startItem);
            warpMap.addPoint(startItem);
        }
        final List found = collector.queryRangeItems(query);
        if (found != null) {
            for (final Object each : found) {
                final WarpPoint item = (WarpPoint) each;
                if (item == startItem || !collector.acceptsItem(item)) {
                    continue;
                }
                final double position = item.getPosition();
                final boolean inside = collector.isInclusive()
                    ? position >= trackPosition && position <= end
                    : position > trackPosition && position < end;
                if (inside) {
                    rangeItems.add(item);
                    warpMap.addPoint(item);
                }
            }
        }
        collector.addEmptyRangeItem(query, rangeItems);
    }
}
