package unnamed;

/**
 * Applies updates of a track tree's groups, deferred and coalesced: while an update is pending,
 * further requests wait for it.
 */
public abstract class TreeUpdater {
  /** True while a deferred update has been requested and not yet applied. */
  boolean updatePending;

  /** Applies the update of group. */
  protected abstract void applyUpdate(TypedTreeGroup group);
}
