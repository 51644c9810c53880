/*
 * Context that exposes preset items and the preset core and accepts a new preset name or item.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.PresetCore;
import java.util.List;

public interface PresetHost extends Context2 {
  @Override
  Device2 getDevice2();
  List getPresetItems();
  PresetCore getPresetCore();
  void setPresetName(String name);
  void setPresetItem(PresetItem item);
}
