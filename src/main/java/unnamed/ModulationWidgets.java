package unnamed;

/**
 * Makes the widget of one entry of the modulation target list: a label with the entry's text.
 */
public final class ModulationWidgets
{
	private ModulationWidgets()
	{
	}

	public static Component create(final ModulationEntry entry)
	{
		return TextLabel.create(String.valueOf(entry));
	}
}
