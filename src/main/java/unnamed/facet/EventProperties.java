package unnamed.facet;

/**
 * The event properties of a drum pad host (AbstractDrumPadHost.getEventProperties: the drum pad core descriptor). Not unnamed.EventProperties, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface EventProperties
{
}
