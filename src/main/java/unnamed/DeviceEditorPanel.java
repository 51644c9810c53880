package unnamed;

/**
 * The editor panel of a device. It holds the parameter target that the parameter lists inside it
 * set when one of their entries is chosen (EventForwarder3 finds the panel as their ancestor).
 */
public class DeviceEditorPanel extends Panel
{
	private ParameterTarget parameterTarget;

	public static DeviceEditorPanel create(final ParameterTarget parameterTarget)
	{
		final DeviceEditorPanel panel = new DeviceEditorPanel();
		panel.setParameterTarget(parameterTarget);
		return panel;
	}

	protected DeviceEditorPanel()
	{
	}

	/** The target the chosen parameter goes to, or null while the panel has none. */
	public ParameterTarget getParameterTarget()
	{
		return parameterTarget;
	}

	public void setParameterTarget(final ParameterTarget parameterTarget)
	{
		this.parameterTarget = parameterTarget;
	}
}
