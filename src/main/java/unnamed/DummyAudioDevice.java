/*
 * Device module with one stereo input and one output named Graph dummy, laid out as a stereo Audio
 * bus and reporting hardware audio destinations as its capability; create runs init, complete,
 * then checks describe() when assertions are on.
 */
package unnamed;

import java.util.EnumSet;

public class DummyAudioDevice extends DeviceModuleBase {
	static final boolean assertionsDisabled = !DummyAudioDevice.class.desiredAssertionStatus();

	protected DummyAudioDevice() {
	}

	public static DummyAudioDevice create() {
		DummyAudioDevice device = new DummyAudioDevice();
		device.init();
		device.complete();
		if (!assertionsDisabled && !CreationAssertions.isValid(device.describe()))
			throw new AssertionError();
		return device;
	}

	protected final void init() {
		super.initDevice();
		buildDevicePorts();
	}

	@Override
	protected void addPorts() {
		addInput(ParameterFactory.create(ParameterType.STEREO));
		addOutput(GraphParameterFactory.createNamed("Graph dummy"));
	}

	@Override
	protected PortLayout createPortLayout() {
		return PortLayouts.create("Audio", AudioBusType.STEREO);
	}

	@Override
	public EnumSet getCapabilities() {
		// A new set on each call, so callers may change it.
		return EnumSet.of(DeviceCapability.HARDWARE_AUDIO_DESTINATIONS);
	}
}
