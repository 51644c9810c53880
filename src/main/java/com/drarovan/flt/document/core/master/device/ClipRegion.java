package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;

import java.util.Collection;

/**
 * Measures a selection of grid modules or modulators: the rows and columns it spans, and the grid
 * or list that all of its items belong to.
 */
public final class ClipRegion {

  private ClipRegion() {
  }

  /** The top row of the modules. */
  public static int minY(Collection modules) {
    int min = Integer.MAX_VALUE;
    for (Object module : modules) {
      min = Math.min(min, ((GridModule) module).getY());
    }
    return min;
  }

  /** The bottom row of the modules. */
  public static int maxY(Collection modules) {
    int max = Integer.MIN_VALUE;
    for (Object module : modules) {
      max = Math.max(max, ((GridModule) module).getY());
    }
    return max;
  }

  public static int getMinX(Collection devices) {
    int min = Integer.MAX_VALUE;
    for (Object device : devices) {
      min = Math.min(min, ((Device) device).getGridX());
    }
    return min;
  }

  public static int getMaxX(Collection devices) {
    int max = Integer.MIN_VALUE;
    for (Object device : devices) {
      max = Math.max(max, ((Device) device).getGridX());
    }
    return max;
  }

  public static int getMinY(Collection devices) {
    int min = Integer.MAX_VALUE;
    for (Object device : devices) {
      min = Math.min(min, ((Device) device).getGridY());
    }
    return min;
  }

  public static int getMaxY(Collection devices) {
    int max = Integer.MIN_VALUE;
    for (Object device : devices) {
      max = Math.max(max, ((Device) device).getGridY());
    }
    return max;
  }

  /** The module grid holding every module, or null when they are in several grids or none. */
  public static ModuleGrid commonGrid(Collection modules) {
    return common(modules, ModuleGrid.class);
  }

  /** The modulator list holding every modulator, or null when they are in several or none. */
  public static ModulatorList getCommonOwner(Collection modulators) {
    return common(modulators, ModulatorList.class);
  }

  /** The container holding every device, or null when they are in several or none. */
  public static DeviceContainer commonOwner(Collection devices) {
    return common(devices, DeviceContainer.class);
  }

  /** The container holding every item of the list, or null. */
  public static DeviceContainer findContainer(Collection items) {
    return commonOwner(items);
  }

  private static <T> T common(Collection items, Class<T> type) {
    T owner = null;
    for (Object item : items) {
      final T found = ((Group) item).findAncestor(type);
      if (found == null || owner != null && owner != found) {
        return null;
      }
      owner = found;
    }
    return owner;
  }
}
