package unnamed;

/**
 * Marker type adding nothing to Describable3.
 */
public interface ClipContainer extends Describable3 {

    /** The data of the named lane, or null when there is none; with create, an empty one is made then. */
    LaneData getLaneData(String name, boolean create);

    /** The loop regions over the named lane, or null when the lane has no data. */
    RegionList getRegions(String name);
}
