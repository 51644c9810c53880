package unnamed;

/**
 * Marker subtype that adds no members to MarkerBase.
 */
public interface MarkerExtension2 extends MarkerBase
{
}
