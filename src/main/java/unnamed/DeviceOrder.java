package unnamed;

import com.drarovan.ramona.core.ContainerBase;

import java.util.Comparator;

/**
 * Orders of devices.
 */
public enum DeviceOrder implements Comparator<Object> {
  /** By position among their siblings, first first. */
  BY_POSITION {
    @Override
    public int compare(Object a, Object b) {
      return Integer.compare(((ContainerBase) a).getIndex(), ((ContainerBase) b).getIndex());
    }
  }
}
