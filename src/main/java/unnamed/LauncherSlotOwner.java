package unnamed;

import java.util.List;

/**
 * An owner of clip launcher slots, such as a track.
 */
public interface LauncherSlotOwner
{
  List getSlotList();

  int getSlotCount();

  int getSlotListSize();

  void addSlots(int count);

  void removeLastSlots(int count);

  boolean isSlotEmpty(int index);

  void activateSlot(int index);

  boolean hasLaunchedClip();

  void copyLaunchedClipTo(int index);

  int getLaunchedSlotIndex();

  int getPlayingSlotIndex();

  List getSlotsAt(int[] indices);
}
