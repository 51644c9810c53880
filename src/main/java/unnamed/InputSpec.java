package unnamed;

/**
 * The input of a chain device as a handle of its graph: the channel format that devices placed
 * at the chain's input take on.
 */
public class InputSpec extends BaseHandle
{
	private final ParameterType format;

	public InputSpec(final ParameterType format)
	{
		this.format = format;
	}

	public ParameterType getFormat()
	{
		return format;
	}
}
