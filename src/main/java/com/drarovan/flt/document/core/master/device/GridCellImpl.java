package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;

/**
 * A grid cell as the model core sees it: a cell that is also a context and a cell value.
 */
public class GridCellImpl extends GridCell implements Context2, CellValue
{
  public GridCellImpl()
  {
  }
}
