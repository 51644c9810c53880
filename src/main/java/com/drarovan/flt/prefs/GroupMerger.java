package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PathKey;
import unnamed.SlotRoute;
import unnamed.SlotSpec;

/**
 * Joins the parts of a device group into one spec: the first part's device with the ports and
 * routes of all parts.
 */
public class GroupMerger
{
  private final PathKey group;

  public GroupMerger(final PathKey group)
  {
    this.group = group;
  }

  public SlotSpec merge()
  {
    final List<String> inputs = new ArrayList<>();
    final List<String> outputs = new ArrayList<>();
    final List<SlotRoute> routes = new ArrayList<>();
    SlotSpec first = null;
    for (final Object part : group.getParts()) {
      final SlotSpec spec = (SlotSpec) part;
      if (first == null) {
        first = spec;
      }
      Collections.addAll(inputs, spec.getInputNames());
      Collections.addAll(outputs, spec.getOutputNames());
      Collections.addAll(routes, spec.getRoutes());
    }
    return first == null ? null : new SlotSpec(first.getDevice(), inputs.toArray(new String[0]),
        outputs.toArray(new String[0]), routes.toArray(new SlotRoute[0]));
  }
}
