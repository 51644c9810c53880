package unnamed;

/**
 * Tells that a clip was taken out of a track's launcher, and whether it had been launched.
 */
public class ClipRemovedNotice
{
  private final Track2 track;
  private final SlotClip clip;
  private final boolean wasLaunched;

  public ClipRemovedNotice(final Track2 track, final SlotClip clip, final boolean wasLaunched)
  {
    this.track = track;
    this.clip = clip;
    this.wasLaunched = wasLaunched;
  }

  public Track2 getTrack()
  {
    return track;
  }

  public SlotClip getClip()
  {
    return clip;
  }

  public boolean wasLaunched()
  {
    return wasLaunched;
  }
}
