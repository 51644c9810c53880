package unnamed;

/**
 * A plain widget with no content of its own; pages and presenters start from it, and it stands
 * in where a slot shows nothing.
 */
public class WidgetCore extends EditorBounds
{
	protected WidgetCore()
	{
	}

	public static WidgetCore create()
	{
		return new WidgetCore();
	}

	public static WidgetCore empty()
	{
		return new WidgetCore();
	}

	public static Component emptyWidget()
	{
		return new WidgetCore();
	}
}
