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

  /** The crossfader side the track plays on (a CrossfadeMode index); A and B at first. */
  private final AtomValue crossFadeMode = new AtomValue();
  {
    crossFadeMode.setIndex(CrossfadeMode.CROSSFADE_AB.getId());
  }

  public AtomValue getCrossFadeMode()
  {
    return crossFadeMode;
  }
}
