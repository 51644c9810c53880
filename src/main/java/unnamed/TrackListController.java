package unnamed;

/**
 * The controller of a track list (or a device chain) that a view controller is attached to.
 */
public interface TrackListController
{
}
