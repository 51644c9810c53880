package com.drarovan.flt.document.core.master.device;

/**
 * The grid of effect modules a grid device runs before or after its voices.
 */
public class FxGrid extends ModuleGrid {
}
