package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The note expression settings of a track. A part of the track model, made by the track.
 */
public class ExpressionSettings extends Group
{
  protected ExpressionSettings()
  {
  }

  public static ExpressionSettings create()
  {
    return new ExpressionSettings();
  }
}
