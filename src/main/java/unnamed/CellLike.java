package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.flt.document.core.master.device.CellKindType;
import com.drarovan.flt.document.core.master.device.CellRole;
import com.drarovan.flt.document.core.master.device.CellValue;
import com.drarovan.flt.document.core.master.device.ModelBase;

/**
 * Something laid out like a grid cell; it returns itself in its cell roles and names its descriptors.
 */
public interface CellLike
{
  int getColumn();

  CellKindType getKindType();

  ModelBase copyCell();

  Device2 asDevice();

  Context2 asContext();

  CellRole getRole();

  CellValue asValue();

  Group asGroup();

  Clip2 asClip();
}
