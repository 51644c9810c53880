package unnamed.facet;

/**
 * The container a plug-in window names (AbstractPluginWindow.getContainer: its node context). Not unnamed.TrackContainer, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface TrackContainer
{
}
