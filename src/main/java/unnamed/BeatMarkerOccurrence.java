package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * One occurrence of a beat marker on the timeline: the event it marks and the note content timeline it belongs to.
 */
public class BeatMarkerOccurrence extends Group
{
  public BeatMarkerOccurrence()
  {
  }
}
