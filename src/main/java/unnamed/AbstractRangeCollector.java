/*
 * Holds the fixed inputs of one range collection (project, start item, start, position, window and
 * whether bounds count), all set once by the constructor and read back through getters. The
 * collecting methods are hooks for subclasses: in this base, acceptsItem rejects every item,
 * collectUuids and queryRangeItems return null, and both add methods leave the list as it is.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects the items of a time range of tracks.
 */
public abstract class AbstractRangeCollector {
    private final Project project;
    private final WarpPoint startItem;
    private final double start;
    private final double position;
    private final double window;
    private final boolean inclusive;

    protected AbstractRangeCollector(final Project project, final WarpPoint startItem, final double start,
        final double position, final double window, final boolean inclusive)
    {
        this.project = project;
        this.startItem = startItem;
        this.start = start;
        this.position = position;
        this.window = window;
        this.inclusive = inclusive;
    }

    public Project getProject() {
        return project;
    }

    public WarpPoint getStartItem() {
        return startItem;
    }

    public double getStart() {
        return start;
    }

    public double getPosition() {
        return position;
    }

    public double getWindow() {
        return window;
    }

    /** Whether items on the bounds of the range count. */
    public boolean isInclusive() {
        return inclusive;
    }

    /**
     * Takes the project, start item and window as parameters instead of reading the fields, so a
     * caller may pass values other than the constructor's.
     */
    protected void addRangeItems(Project project, List rangeItems, WarpPoint startItem, double trackPosition, double trackWindow, double rangePosition, RangeOptions rangeOptions, boolean includeAnchor) {
    }

    public Set collectUuids() {
        return null;
    }

    protected boolean acceptsItem(WarpPoint item) {
        return false;
    }

    protected List queryRangeItems(RangeQuery rangeQuery) {
        return null;
    }

    protected void addEmptyRangeItem(RangeQuery rangeQuery, List rangeItems) {
    }
}
