package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Keeps the clips that refer to a lane in step with it: when the lane changes, an update of the
 * references that need one is scheduled once.
 */
public class LaneSyncController
{
  private final Locator locator;
  private final List references = new ArrayList();
  /** True while an update is scheduled and has not run. */
  boolean updatePending;

  public LaneSyncController(final Locator locator)
  {
    this.locator = locator;
  }

  public Locator getLocator()
  {
    return locator;
  }

  public List getReferences()
  {
    return Collections.unmodifiableList(references);
  }

  public void addReference(final OwnerReference reference)
  {
    references.add(reference);
  }

  /** Schedules the update of the references, unless one is pending. */
  public void scheduleUpdate(final Executor executor)
  {
    if (!updatePending) {
      updatePending = true;
      executor.execute(new DeferredStateUpdater(this));
    }
  }
}
