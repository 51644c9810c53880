package unnamed;

/**
 * A device set up from a creation context and the project it goes into, and described by
 * shared providers: whether it is supported and shown in menus, and its view model, layout, model
 * and settings. Set-up runs setup, then the subclass's defaults, then finishInitialization.
 */
public abstract class SimpleDeviceBase extends com.drarovan.ramona.core.Group
{
	private CreationContext creationContext;
	private Project project;

	protected SimpleDeviceBase()
	{
	}

	/** Keeps the context the device is created in and the project it belongs to. */
	protected void setup(final CreationContext ctx, final Project schema)
	{
		this.creationContext = ctx;
		this.project = schema;
	}

	/** Applies the default state once setup ran; the base has none, subclasses add theirs. */
	protected void initializeDefaults()
	{
	}

	/** Ends the set-up of the new device. */
	public void finishInitialization()
	{
		finishCreation();
	}

	public CreationContext getCreationContext()
	{
		return creationContext;
	}

	public Project getSchema()
	{
		return project;
	}

	public abstract boolean isSupported();

	public abstract boolean isVisibleInMenu();

	public abstract ViewModelProvider getViewModel();

	public abstract LayoutProvider getLayout();

	public abstract ModelProvider getModel();

	public abstract SettingsProvider getSettings();
}
