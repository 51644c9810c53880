package unnamed;

/**
 * Marker type that ParamAccessor and ValueAccessor extend; it declares no members.
 */
public interface AccessorElement {
}
