package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The timing settings of a track: its groove and delay. A part of the track model, made by the track.
 */
public class TimingSettings extends Group
{
  protected TimingSettings()
  {
  }

  public static TimingSettings create()
  {
    return new TimingSettings();
  }
}
