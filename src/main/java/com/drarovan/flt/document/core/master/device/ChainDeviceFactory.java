package com.drarovan.flt.document.core.master.device;

import unnamed.FloatCore;

public class ChainDeviceFactory extends AbstractDeviceValue {

	/**
	 * Creates a value for the given range of the given device.
	 */
	public static ChainDeviceFactory create(
			final Device draft, final int startIndex,
			final int endIndex) {
		final ChainDeviceFactory perspective = new ChainDeviceFactory();
		perspective.setup(draft, startIndex, endIndex);
		perspective.finishCreation();
		assert (FloatCore.isCodeGenEnabled(perspective.isValid()));
		return perspective;
	}

	/** Default constructor. */
	protected ChainDeviceFactory() {
		super();
	}

	/**
	 * Final so subclasses cannot change how the range is applied.
	 */
	protected final void setup(final Device draft, final int startIndex,
			final int endIndex) {
		setRange(draft, startIndex, endIndex);
	}
}
