package unnamed;

/**
 * Subtype of ExtendedMarker that adds no members.
 */
public interface ExtendedMarker3 extends ExtendedMarker
{
}
