package unnamed;

import java.util.List;

/**
 * Pastes clips into the launcher slots of a track, one slot each from an index on.
 */
public final class SlotPaster
{
  private SlotPaster()
  {
  }

  public static void paste(final Track2 track, final List clips, final int index)
  {
    pasteWithOptions(track, clips, index, true, null);
  }

  /** Without replace, a clip skips slots that already hold one. */
  public static void pasteWithOptions(final Track2 track, final List clips, final int index, final boolean replace,
      final SlotPasteContext context)
  {
    int slot = index;
    for (final Object clip : clips) {
      if (!replace) {
        while (slot < track.getSlotCount() && !track.isSlotEmpty(slot)) {
          slot++;
        }
      }
      if (slot >= track.getSlotCount()) {
        track.addSlots(slot - track.getSlotCount() + 1);
      }
      track.getLauncherSlot(slot).setClip((SlotClip) ((Clip) clip).copy());
      slot++;
    }
  }
}
