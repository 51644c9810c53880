package unnamed;

/**
 * The descriptor all simple devices share: their view model, layout, model and settings.
 */
public class SharedDeviceDescriptor implements ViewModelProvider, LayoutProvider, ModelProvider, SettingsProvider
{
	private static final SharedDeviceDescriptor INSTANCE = new SharedDeviceDescriptor();

	private SharedDeviceDescriptor()
	{
	}

	public static SharedDeviceDescriptor getInstance()
	{
		return INSTANCE;
	}
}
