package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Finds the zone that already plays a sample, in any multisample document that is open.
 */
public final class ZoneFinder {
  private static final Map<ZoneGroupContainer, Boolean> containers = Collections.synchronizedMap(new WeakHashMap<>());

  private ZoneFinder() {
  }

  /** Makes the zones of container searchable; done when a container is set up. */
  static void register(ZoneGroupContainer container) {
    containers.put(container, Boolean.TRUE);
  }

  /** The first zone whose sample is the file of info, or null. */
  public static Zone findBySample(SampleInfo info) {
    final List<ZoneGroupContainer> open;
    synchronized (containers) {
      open = new ArrayList<>(containers.keySet());
    }
    final SampleKey key = SampleKey.of(info);
    for (ZoneGroupContainer container : open) {
      for (Object zone : container.getZones()) {
        if (key.equals(((Zone) zone).getSample().getRef())) {
          return (Zone) zone;
        }
      }
    }
    return null;
  }
}
