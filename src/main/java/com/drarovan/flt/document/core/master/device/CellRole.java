package com.drarovan.flt.document.core.master.device;

/**
 * The role a grid cell plays in its grid.
 */
public interface CellRole
{
}
