package unnamed;

/**
 * What edits a device at its place in a track (a mixer device hands itself out as it).
 */
public interface DeviceEditorTarget {
}
