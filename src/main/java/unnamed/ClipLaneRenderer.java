package unnamed;

/**
 * Marker interface adding no members to LaneRenderer.
 */
public interface ClipLaneRenderer extends LaneRenderer
{

}
