package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The group of cue markers of a top level timeline.
 */
public class CueMarkerGroup extends Group
{
  public CueMarkerGroup()
  {
  }
}
