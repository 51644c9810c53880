package com.drarovan.flt.document.core.master.device;

/**
 * A device whose nested chains all process the same input side by side.
 */
public abstract class ParallelNestedChainContainerDevice extends ChainDevice {
}
