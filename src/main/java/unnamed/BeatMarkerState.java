package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The beat marker properties of a launcher clip.
 */
public class BeatMarkerState extends Group
{
  public BeatMarkerState()
  {
  }
}
