package com.drarovan.ramona.core;

import unnamed.MultisampleZoneGroup;
import unnamed.Zone;
import unnamed.ZoneGroup;
import unnamed.ZoneGroupContainer;
import unnamed.ZoneHolder;

/**
 * Takes a zone out of the multisample it belongs to before it is inserted elsewhere: out of its
 * group's zones and out of the container that its group belongs to. The zone keeps its holder;
 * the caller clears it.
 */
public final class ZoneDetacher {

  private ZoneDetacher() {
  }

  public static void detach(final Zone zone) {
    final ZoneHolder holder = zone.getHolder();
    if (holder == null) {
      return;
    }
    if (holder instanceof ZoneGroup) {
      ((ZoneGroup) holder).getZones().remove(zone);
    }
    final MultisampleZoneGroup owner = holder.getGroup();
    if (owner instanceof ZoneGroupContainer) {
      ((ZoneGroupContainer) owner).removeZone(zone, true);
    }
  }
}
