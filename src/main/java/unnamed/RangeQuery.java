package unnamed;

/**
 * A query of the items of a time range.
 */
public interface RangeQuery {

    WarpMap getWarpMap();
}
