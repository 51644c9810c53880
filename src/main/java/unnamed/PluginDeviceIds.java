package unnamed;

import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.device.PluginDeviceModel;
import com.drarovan.flt.device.Vst2DeviceRef;
import com.drarovan.flt.device.Vst3DeviceRef;
import com.drarovan.flt.library.metadata.master.MetadataEntry;
import com.drarovan.flt.library.metadata.master.PluginMetadata;

import java.util.ArrayList;

/**
 * The device ids a plug-in preset names, in the order the preset lists them.
 */
public class PluginDeviceIds extends ArrayList
{
  /**
   * The metadata of the first installed plug-in that one of the ids names, or null when none is
   * installed. Plug-in references are resolved in the plug-in stores, names by name; the device
   * the preset is loaded into does not narrow the search.
   */
  public PluginMetadata findPlugin(final PluginDeviceModel device)
  {
    for (final Object id : this)
    {
      PluginMetadata found = null;
      if (id instanceof Vst2DeviceRef || id instanceof Vst3DeviceRef)
      {
        final MetadataEntry entry = PluginMetadataRegistry.resolveMetadata((DeviceRef) id);
        found = entry instanceof PluginMetadata ? (PluginMetadata) entry : null;
      }
      else if (id instanceof String)
      {
        found = PluginMetadataRegistry.resolveMetadataByName((String) id, null);
      }
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }
}
