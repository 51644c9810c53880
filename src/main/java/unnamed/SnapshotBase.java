package unnamed;

/**
 * Marker type that SnapshotSource2 extends; it declares no members.
 */
public interface SnapshotBase {
}
