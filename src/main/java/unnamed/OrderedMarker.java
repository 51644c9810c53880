package unnamed;

/**
 * Marker interface combining Comparable with OrderedBase.
 */
public interface OrderedMarker extends Comparable, OrderedBase
{
}
