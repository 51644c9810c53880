package com.drarovan.flt.document.core.master.device;

import unnamed.Device2;

/**
 * The descriptor of grid cells; it converts a cell to its core view.
 */
public final class GridCellKind extends Device2 implements CellKindType, CellRole
{
  public static final GridCellKind CELL = new GridCellKind();

  private GridCellKind()
  {
    super("grid_cell_kind", 0);
  }

  /** The core view of object, which is the object itself. */
  public Object convert(final Object object)
  {
    assert object != null;
    return object;
  }
}
