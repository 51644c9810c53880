package com.drarovan.flt.document.core.master.device;

import unnamed.BaseObject;

/**
 * A part of a device that holds nested device chains: a single slot, or a list of chains.
 */
public abstract class NestedDeviceChainContainerNode extends BaseObject {
}
