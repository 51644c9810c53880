package unnamed;

/**
 * The layers that lie below a track container: a layer's key (the container it is nested in)
 * resolves to that container when the key is the container or lies inside it, else to null.
 */
public class LayerScope
{
	private final TrackContainer owner;

	public LayerScope(final TrackContainer owner)
	{
		this.owner = owner;
	}

	public TrackContainer getOwner()
	{
		return owner;
	}

	/** The container of the scope when the key lies within it, else null. */
	public TrackContainer resolve(final TrackContainer key)
	{
		for (TrackContainer container = key; container != null; container = container.getParent()) {
			if (container == owner) {
				return owner;
			}
		}
		return null;
	}
}
