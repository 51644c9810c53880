package unnamed;

/**
 * Type of the snapshots of a device node.
 */
public interface SnapshotType {
}
