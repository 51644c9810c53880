package unnamed;

/**
 * What a node is, seen as a value that does not change: node kinds are snapshots.
 */
public interface Snapshot {
}
