package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * A modulation source as its editor section shows it: its name and type, its owner, the
 * modulation items it drives, and the item selected among them.
 */
public interface ModulationSourceModel extends ModulationMapping {

  String getName();

  String getTypeId();

  Group getOwner();

  List getModulationItems();

  /** The selected modulation item, or null. */
  Object getSelection();
}
