package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The meter settings of a track. A part of the track model, made by the track.
 */
public class MeterSettings extends Group
{
  protected MeterSettings()
  {
  }

  public static MeterSettings create()
  {
    return new MeterSettings();
  }
}
