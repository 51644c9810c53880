/*
 * Declares no members; its whole contract is inherited from SnapshotBase.
 */
package unnamed;

public interface SnapshotSource2 extends SnapshotBase
{

}
