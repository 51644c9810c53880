package unnamed;

/**
 * Editors of parameter values, as a row of the parameter's name and a control for its value.
 */
public final class ParameterEditors
{
	private ParameterEditors()
	{
	}

	/**
	 * A row with the name and, for a parameter value, a slider bound to it; any other value model
	 * is shown as text.
	 */
	public static Component create(final String name, final Object valueModel)
	{
		final Component editor;
		if (valueModel instanceof ParameterValue) {
			editor = Slider.forValue((ParameterValue) valueModel);
		} else {
			editor = TextLabel.ofText(valueModel != null ? valueModel.toString() : "");
		}
		return Box.rowOf(3, new Component[] { Layouts.expand(TextLabel.ofText(name), true, false), editor });
	}
}
