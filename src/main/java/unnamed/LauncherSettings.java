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

  private boolean enabled;

  /** Whether the track's clips can be launched. */
  public void setEnabled(final boolean enabled)
  {
    this.enabled = enabled;
  }
}
