package unnamed;

/**
 * Marker for the models of target filters.
 */
public interface FilterModel {
}
