package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A resource of the sampler, such as a sample or a multisample, together with the settings that
 * say how it is displayed: the instances that SamplerResourceType describes.
 */
public class SamplerResource extends Group implements com.drarovan.ramona.core.Container
{
  /** The display settings groups by name, stored under field 1912. */
  final java.util.Map<String, Group> displaySettingsMap = new java.util.LinkedHashMap<String, Group>();

  public SamplerResource()
  {
  }

  /** The first display settings group stored, or null when there is none. */
  public Group getDisplaySettings()
  {
    return displaySettingsMap.isEmpty() ? null : displaySettingsMap.values().iterator().next();
  }

  /** The display settings when they are stored under the given name, else null. */
  public Group getNamedDisplaySettings(String name)
  {
    return displaySettingsMap.get(name);
  }
}
