package unnamed;

/**
 * A widget that shows nothing; it stands where a value has no display of its own.
 */
public class EmptyWidget extends Component
{
	public static EmptyWidget create()
	{
		return new EmptyWidget();
	}
}
