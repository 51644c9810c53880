package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A resource of the sampler, such as a sample or a multisample, together with the settings that
 * say how it is displayed: the instances that SamplerResourceType describes.
 */
public class SamplerResource extends Group implements com.drarovan.ramona.core.Container
{
  /** The display settings group, stored under field 1912. */
  Group displaySettingsMap;

  public SamplerResource()
  {
  }

  public Group getDisplaySettings()
  {
    return displaySettingsMap;
  }

  /** The display settings when they are stored under the given name, else null. */
  public Group getNamedDisplaySettings(String name)
  {
    final Group settings = displaySettingsMap;
    return settings != null && name.equals(settings.getNameRaw()) ? settings : null;
  }
}
