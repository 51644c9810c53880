package unnamed.facet;

/**
 * The item a track widget shows (AbstractTrackBase.getItem: its track item). Not unnamed.Item, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface Item
{
}
