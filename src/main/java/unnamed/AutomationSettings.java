package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The automation settings of a track. A part of the track model, made by the track.
 */
public class AutomationSettings extends Group
{
  protected AutomationSettings()
  {
  }

  public static AutomationSettings create()
  {
    return new AutomationSettings();
  }
}
