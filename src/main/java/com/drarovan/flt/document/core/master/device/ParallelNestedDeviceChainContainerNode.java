package com.drarovan.flt.document.core.master.device;

/**
 * A list of nested chains that all process the same input side by side.
 */
public abstract class ParallelNestedDeviceChainContainerNode extends NestedDeviceChainList {
}
