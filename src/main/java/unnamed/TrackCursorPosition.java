package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The position of a track cursor: the track group it is in.
 */
public class TrackCursorPosition extends Group
{
  protected Object trackGroup;

  public TrackCursorPosition()
  {
  }

  public com.drarovan.ramona.core.Group getTrackGroup()
  {
    return (com.drarovan.ramona.core.Group) trackGroup;
  }
}
