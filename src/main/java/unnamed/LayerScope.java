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
		// The key lies within the owner when the owner is the key or one of the groups above it.
		if (key == owner) {
			return owner;
		}
		for (com.drarovan.ramona.core.Group g = key != null ? key.getParent() : null; g != null; g = g.getParent()) {
			if (g == owner) {
				return owner;
			}
		}
		return null;
	}
}
