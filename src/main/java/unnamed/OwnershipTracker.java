/*
 * Keeps a group of registered items in step. The first item to claim on the UI thread becomes the
 * owner, and a task posted to run later on that thread syncs every other item from it and then
 * clears the owner. For example, with A and B registered, A.claim makes A the owner, and
 * B.syncFrom(A) runs later.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class OwnershipTracker
{
  public void register(TrackedItem container)
  {
    assert AssertUtil.isTrue(container != null);
    assert AssertUtil.isTrue(!entries.contains(container));
    assert AssertUtil.isTrue(container.getTracker() == null);

    entries.add(container);
    container.setTracker(this);
  }

  void claim(TrackedItem container)
  {
    assert AssertUtil.isTrue(container != null);
    assert AssertUtil.isTrue(entries.contains(container));
    assert AssertUtil.isTrue(!container.isDisposed());
    assert AssertUtil.isTrue(Ui.isCurrent());
    // Only the current owner may claim again before release runs, and that repeat claim posts no
    // new task.
    assert AssertUtil.isTrue((owner == null) || (owner == container));

    if (owner == null) {
      owner = container;

      // the other entries are synced from the owner later on the UI thread
      Ui.invokeLater(this::release);
    }
  }

  private void release()
  {
    assert AssertUtil.isTrue(owner != null);
    assert AssertUtil.isTrue(Ui.isCurrent());

    for (TrackedItem container : (List<TrackedItem>) entries) {
      if (container != owner) {
        container.syncFrom((ItemSource)owner);
      }
    }

    owner = null;
  }

  private final List entries = new ArrayList(2);
  private TrackedItem owner = null;
}
