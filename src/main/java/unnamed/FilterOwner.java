package unnamed;

/**
 * The owner of a zone selection that keeps the zone filters the selection is shown through.
 */
public interface FilterOwner {

    FilterSet getFilterSet();
}
