package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The crossfade settings of a track. A part of the track model, made by the track.
 */
public class CrossfadeSettings extends Group
{
  protected CrossfadeSettings()
  {
  }

  public static CrossfadeSettings create()
  {
    return new CrossfadeSettings();
  }
}
