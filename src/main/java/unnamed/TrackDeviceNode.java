package unnamed;

/**
 * A track element as its type descriptor hands it out.
 */
public abstract class TrackDeviceNode extends AbstractTrackElement
{
	protected TrackDeviceNode()
	{
	}
}
