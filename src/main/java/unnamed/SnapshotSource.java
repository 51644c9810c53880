/*
 * A data source that can also hand out a Snapshot.
 */
package unnamed;

public interface SnapshotSource extends DataSource {
	Snapshot getSnapshot();
}
