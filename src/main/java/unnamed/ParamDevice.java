/*
 * A parameter device. create(s, values) passes both arguments unchanged to initParams, then
 * finishes construction and checks isConstructed when assertions are enabled.
 */
package unnamed;

public class ParamDevice extends ParamDeviceBase {
	static final boolean assertionsDisabled = !ParamDevice.class
			.desiredAssertionStatus();

	public static ParamDevice create(String s, int values[]) {
		ParamDevice device = new ParamDevice();
		device.initialize(s, values);
		device.finishConstruction();
		if (assertionsDisabled || FloatCore.isCodeGenEnabled(device.isConstructed()))
			return device;
		else
			throw new AssertionError();
	}

	protected ParamDevice() {
	}

	protected final void initialize(String s, int values[]) {
		initParams(s, values);
	}
}
