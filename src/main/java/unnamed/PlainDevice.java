/*
 * A basic device built through create(): initDevice, then initDeviceFields, then
 * finishConstruction. With assertions enabled, create throws AssertionError if the device does not
 * report itself as constructed.
 */
package unnamed;

public class PlainDevice extends DeviceBase {
	static final boolean assertionsDisabled = !PlainDevice.class
			.desiredAssertionStatus();

	public static PlainDevice create() {
		PlainDevice plainDevice = new PlainDevice();
		plainDevice.initialize();
		plainDevice.finishConstruction();
		if (assertionsDisabled || FloatCore.isCodeGenEnabled(plainDevice.isConstructed()))
			return plainDevice;
		else
			throw new AssertionError();
	}

	protected PlainDevice() {
	}

	protected final void initialize() {
		super.initDevice();
		initDeviceFields();
	}
}
