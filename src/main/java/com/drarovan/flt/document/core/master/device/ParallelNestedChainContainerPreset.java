/*
 * Shared preset for the parallel nested chain container. It registers under a fixed name and
 * schema id, adds a not_engine flag set to true to the default properties, and creates
 * ParallelNestedChainContainerDevice instances as its nodes.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;
import unnamed.DevicePreset;

public class ParallelNestedChainContainerPreset extends DevicePreset {

	/** The instance of this class. */
	public static final ParallelNestedChainContainerPreset INSTANCE = new ParallelNestedChainContainerPreset();

	/**
	 * Default constructor.
	 */
	private ParallelNestedChainContainerPreset() {
		super("parallel_nested_device_chain_container_preset", 0x24d);
	}

	/**
	 * Constructor for subclasses.
	 */
	protected ParallelNestedChainContainerPreset(final String name,
			final int schemaId) {
		// Lets subclasses register under their own name and id; INSTANCE is built through the
		// private constructor.
		super(name, schemaId);
	}

	@Override
	public void addDefaults() {
		populateProperties(DevicePreset.DEFAULT_PROPERTIES);
	}

	@Override
	protected void populateProperties(final List properties) {
		super.populateProperties(properties);

		setProperty("not_engine", Boolean.TRUE);
	}

	@Override
	public void onInit() {
		super.onInit();
	}

	@Override
	public Class getDeviceClass() {
		return ParallelNestedChainContainerDevice.class;
	}

	protected ParallelNestedChainContainerDevice createDevice() {
		return new ParallelNestedChainContainerDevice();
	}

	@Override
	public boolean isEngine() {
		return false;
	}

	@Override
	public String getTypeName() {
		return "device";
	}

	@Override
	protected com.drarovan.ramona.core.Group createNode() {
		// Delegates to createDevice, so a subclass that overrides createDevice changes the node
		// built, while getDeviceClass keeps reporting ParallelNestedChainContainerDevice unless it
		// is overridden too.
		return createDevice();
	}
}
