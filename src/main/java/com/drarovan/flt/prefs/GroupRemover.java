package com.drarovan.flt.prefs;

import unnamed.PathKey;
import unnamed.SlotSpec;

/**
 * Takes a group of devices that is no longer found out of use: the first slot of each of its
 * devices is deactivated.
 */
public class GroupRemover
{
  private final DeviceSlotStore store;
  private final PathKey group;

  public GroupRemover(final DeviceSlotStore store, final PathKey group)
  {
    this.store = store;
    this.group = group;
  }

  public void remove()
  {
    for (final Object part : group.getParts()) {
      final ProfileDevice profile = store.findSlot(((SlotSpec) part).getDevice().getUuid(), 0);
      if (profile != null) {
        profile.setActive(false);
      }
    }
  }
}
