/*
 * Binds a group to one track, passed to create and kept unchanged for the group's lifetime.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The level meters of a track.
 */
public class TrackMeters extends Group
{
  /**
   * Final, so the meters never move to another track.
   */
  private final Track2 track;

  protected TrackMeters(final Track2 track)
  {
    this.track = track;
  }

  public static TrackMeters create(final Track2 track)
  {
    return new TrackMeters(track);
  }

  public Track2 getTrack()
  {
    return track;
  }
}
