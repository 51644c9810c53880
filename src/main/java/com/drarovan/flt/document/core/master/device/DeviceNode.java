package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.device.DeviceDefinition;

import unnamed.DeviceState;
import unnamed.SelectionState;

/**
 * A device as a node of a device chain: its definition, properties, state and selection.
 */
public interface DeviceNode {

    DeviceDefinition getDefinition();

    PropertyBag getProperties();

    DeviceState getState();

    DeviceChain getChain();

    SelectionState getSelectionState();
}
