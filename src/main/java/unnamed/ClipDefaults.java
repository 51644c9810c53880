package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The defaults new clips of a track get. A part of the track model, made by the track.
 */
public class ClipDefaults extends Group
{
  protected ClipDefaults()
  {
  }

  public static ClipDefaults create()
  {
    return new ClipDefaults();
  }
}
