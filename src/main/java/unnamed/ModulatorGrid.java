package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A grid of modulators (or of another kind of grid cell) of a device, that files and devices can
 * be dropped into.
 */
public interface ModulatorGrid extends ModulatorHost, ModulatorGridTarget {

  /** The document the grid is in, or null. */
  ProjectDocument getDocument();

  GridType getGridType();

  /** The device the grid belongs to. */
  TrackContainer getDevice();

  /** The kind of device the grid is. */
  DeviceKind getKind();

  /** Whether any modulator of the grid is active. */
  boolean hasAnyActive();
}
