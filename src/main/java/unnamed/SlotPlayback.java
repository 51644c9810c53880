package unnamed;

/**
 * A request to play what a launcher slot holds.
 */
public class SlotPlayback implements PlaybackRequest
{
  private final LauncherSlot slot;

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
}
