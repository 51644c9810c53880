package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A sound value: the model object that a sound value type creates as its default.
 */
public class SoundValue extends Group
{
  /** The one default that all sound value types share. */
  private static SoundValue defaultValue;

  public SoundValue()
  {
  }

  /** The shared default value, made on first use. */
  public static synchronized SoundValue getDefault()
  {
    if (defaultValue == null)
    {
      defaultValue = new SoundValue();
    }
    return defaultValue;
  }
}
