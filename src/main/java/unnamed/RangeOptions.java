package unnamed;

/**
 * Options of a query of items in a time range.
 */
public interface RangeOptions {
}
