package unnamed;

/**
 * A geometry item, as the timeline code reads it.
 */
public interface GeometryItem {
}
