package unnamed;

/**
 * A marker of the sampler display (start, end, loop start or loop end of the sample); using it
 * runs the action bound to it.
 */
public class SamplerMarker extends Component
{
	private final String name;
	private Runnable action;

	public SamplerMarker(final String name)
	{
		this.name = name;
	}

	public String getMarkerName()
	{
		return name;
	}

	public void setAction(final Runnable action)
	{
		this.action = action;
	}

	public Runnable getAction()
	{
		return action;
	}

	/** Runs the bound action, if there is one. */
	public void activate()
	{
		if (action != null) {
			action.run();
		}
	}
}
