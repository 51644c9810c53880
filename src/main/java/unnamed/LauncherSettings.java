package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The clip launcher settings of a track. A part of the track model, made by the track.
 */
public class LauncherSettings extends Group
{
  protected LauncherSettings()
  {
  }

  public static LauncherSettings create()
  {
    return new LauncherSettings();
  }
}
