package com.drarovan.flt.document.core.master.device;

/**
 * The slot of a parameter that a modulation walk starts from. It adds no members of its own.
 */
public interface ParameterSlot {
}
