package unnamed;

import java.io.File;

/**
 * A modulator type the modulator browser offers: its name, id, group and order in the group,
 * and the file it is loaded from.
 */
public interface ModulatorDef extends ModulatorEntry {
  String getName();

  Object getId();

  String getGroup();

  int getOrder();

  File getFile();
}
