package unnamed;

/**
 * The button that creates a widget of one kind in the module that offers it; it is labelled with
 * the kind's name.
 */
public final class CreateWidgetButton
{
	private CreateWidgetButton()
	{
	}

	public static TextButton create(final WidgetTemplate widgetType)
	{
		return TextButton.create(widgetType.getName(), widgetType::createWidget);
	}
}
