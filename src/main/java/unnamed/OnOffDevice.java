/*
 * An on/off switch device built through create(): initialize runs initSwitch(true) and finishInit,
 * then finishConstruction runs, with an isConstructed check when assertions are on. The switch
 * label is "On/Off" and its model comes from buildSwitchModel(true).
 */
package unnamed;

public class OnOffDevice extends DeviceBase2 {
	static final boolean assertionsDisabled = !OnOffDevice.class
			.desiredAssertionStatus();

	public static OnOffDevice create() {
		OnOffDevice device = new OnOffDevice();
		device.initialize();
		device.finishConstruction();
		if (assertionsDisabled || DeviceAssertions.check(device.isConstructed()))
			return device;
		else
			throw new AssertionError();
	}

	protected OnOffDevice() {
	}

	protected final void initialize() {
		super.initSwitch(true);
		finishInit();
	}

	@Override
	protected String getSwitchLabel() {
		return "On/Off";
	}

	@Override
	protected SwitchModel createSwitchModel() {
		return super.buildSwitchModel(true);
	}

}
