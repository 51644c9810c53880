package com.drarovan.flt.document.core.master.device;

/**
 * The descriptor of a kind of grid cell.
 */
public interface CellKindType
{
}
