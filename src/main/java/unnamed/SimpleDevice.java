/*
 * Device whose view model, layout, model and settings all come from the shared
 * SharedDeviceDescriptor singleton; it reports itself as supported but hidden from menus.
 */
package unnamed;

public class SimpleDevice extends SimpleDeviceBase {

	public static SimpleDevice create(CreationContext ctx, Project schema) {
		// Construction runs in order: base setup with defaults, then finishInitialization, after
		// which the device must pass isValid.
		final SimpleDevice simpleDevice = new SimpleDevice();
		simpleDevice.initialize(ctx, schema);
        simpleDevice.finishInitialization();
        assert Asserts.check(simpleDevice.isValid());
		return simpleDevice;
	}

	protected SimpleDevice() {
	}

	protected final void initialize(CreationContext ctx, Project schema) {
        super.setup(ctx, schema);
		// Defaults are applied only after the base setup has received the context and schema.
		initializeDefaults();
	}

	public SharedDeviceDescriptor getSharedInstance() {
		return SharedDeviceDescriptor.getInstance();
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public boolean isVisibleInMenu() {
		return false;
	}

	@Override
	public ViewModelProvider getViewModel() {
		return getSharedInstance();
	}

	@Override
	public LayoutProvider getLayout() {
		return getSharedInstance();
	}

	@Override
	public ModelProvider getModel() {
		return getSharedInstance();
	}

	@Override
	public SettingsProvider getSettings() {
		return getSharedInstance();
	}
}
