package com.drarovan.flt.document.core.master.device;

/**
 * A grid cell seen as a value.
 */
public interface CellValue
{
}
