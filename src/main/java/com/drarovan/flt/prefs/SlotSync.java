package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.GroupList;
import unnamed.PathKey;

/**
 * Brings the groups a store shows in line with the groups found: groups no longer found leave,
 * new ones are added at the end.
 */
public class SlotSync
{
  private final DeviceSlotStore store;

  public SlotSync(final DeviceSlotStore store)
  {
    this.store = store;
  }

  public void sync(final GroupList shown, final List<PathKey> found)
  {
    for (int i = shown.size() - 1; i >= 0; i--) {
      if (!found.contains(shown.get(i))) {
        final PathKey gone = shown.remove(i);
        if (gone.size() > 1) {
          new GroupRemover(store, gone).remove();
        }
      }
    }
    for (final PathKey group : found) {
      if (!shown.contains(group)) {
        store.addGroup(group, shown.size());
      }
    }
  }
}
