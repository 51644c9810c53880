package unnamed;

/**
 * An item of the track cursor list.
 */
public interface TrackCursorItem
{
}
