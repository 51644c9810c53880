package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Which parts of a track are folded away. A part of the track model, made by the track.
 */
public class TrackFolding extends Group
{
  protected TrackFolding()
  {
  }

  public static TrackFolding create()
  {
    return new TrackFolding();
  }
}
