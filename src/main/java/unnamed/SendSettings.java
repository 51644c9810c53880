package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The send settings of a track. A part of the track model, made by the track.
 */
public class SendSettings extends Group
{
  protected SendSettings()
  {
  }

  public static SendSettings create()
  {
    return new SendSettings();
  }
}
