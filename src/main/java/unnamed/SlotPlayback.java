package unnamed;

/**
 * A request to play what a launcher slot holds.
 */
public class SlotPlayback implements PlaybackRequest, PlaybackState
{
  private final LauncherSlot slot;
  /** The track the slot plays on while attached, or null. */
  private Track2 track;

  protected SlotPlayback(final LauncherSlot slot)
  {
    this.slot = slot;
  }

  public static SlotPlayback create(final LauncherSlot slot)
  {
    return new SlotPlayback(slot);
  }

  public LauncherSlot getSlot()
  {
    return slot;
  }

  @Override
  public void attach(final Track2 track)
  {
    this.track = track;
  }

  @Override
  public void detach(final Track2 track)
  {
    if (this.track == track) {
      this.track = null;
    }
  }

  public Track2 getTrack()
  {
    return track;
  }
}
