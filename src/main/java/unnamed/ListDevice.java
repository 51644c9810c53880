/*
 * A list device built through create(): initList, then initListFields, then finishConstruction,
 * with an isConstructed check when assertions are on. Its actions and menu actions are the same
 * single default clip action.
 */
package unnamed;

public class ListDevice extends ListDeviceBase {
	static final boolean assertionsDisabled = !ListDevice.class
			.desiredAssertionStatus();

	public static ListDevice create() {
		ListDevice device = new ListDevice();
		device.initialize();
		device.finishConstruction();
		if (assertionsDisabled || DeviceAssertions.verify(device.isConstructed()))
			return device;
		else
			throw new AssertionError();
	}

	protected ListDevice() {
	}

	protected final void initialize() {
		super.initList();
		initListFields();
	}

	@Override
	public ListAction[] getActions() {
		// Each call builds a new one-element array.
		return (new AbstractClipAction[] {
			ClipActions.defaultAction()
		});
	}

	@Override
	public MenuAction[] getMenuActions() {
		return getActions();
	}

}
