package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The automation of a clip: envelopes in use and ones set aside, and the loop the clip's
 * automation follows.
 */
public class ClipEnvelopeSet implements LaneStore, AutomationModel
{
  private final List active = new ArrayList();
  private final List inactive = new ArrayList();
  private final LoopSettings loopSettings = new LoopSettings();

  public List getActiveEnvelopes()
  {
    return Collections.unmodifiableList(active);
  }

  public List getInactiveEnvelopes()
  {
    return Collections.unmodifiableList(inactive);
  }

  public LoopSettings getLoopSettings()
  {
    return loopSettings;
  }

  public void addAutomation(final ClipAutomation automation)
  {
    active.add(automation);
  }

  public void addEnvelope(final ClipEnvelope envelope)
  {
    envelope.setOwner(this);
    active.add(envelope);
  }

  /** Removes an envelope in use; kept, it is set aside instead. */
  public void removeActive(final Object automation, final boolean delete)
  {
    if (active.remove(automation) && !delete) {
      inactive.add(automation);
    }
    else if (delete && automation instanceof ClipAutomation) {
      // A deleted automation is no longer held by its clip.
      ((ClipAutomation) automation).attach(null, null);
    }
  }

  public void removeInactive(final Object automation, final boolean delete)
  {
    inactive.remove(automation);
  }

  /**
   * The automation in use for the target in the given collection; with includeInactive, the ones
   * set aside are searched too. Null when there is none.
   */
  public ClipAutomation find(final Object target, final PresetCollection collection, final boolean includeInactive)
  {
    final ClipAutomation found = find(active, target, collection);
    return found != null || !includeInactive ? found : find(inactive, target, collection);
  }

  private static ClipAutomation find(final List list, final Object target, final PresetCollection collection)
  {
    for (final Object item : list) {
      if (item instanceof ClipAutomation) {
        final ClipAutomation automation = (ClipAutomation) item;
        if (java.util.Objects.equals(automation.getTargetId(), target) && automation.getCollection() == collection) {
          return automation;
        }
      }
    }
    return null;
  }

  /** The automation lanes of the clip: the envelopes in use. */
  @Override
  public List getLanes()
  {
    return getActiveEnvelopes();
  }

  /** The automation in use for the target, in any collection. */
  @Override
  public java.util.Collection collectLanes(final Object target)
  {
    final List found = new ArrayList();
    for (final Object item : active) {
      if (item instanceof ClipAutomation && java.util.Objects.equals(((ClipAutomation) item).getTargetId(), target)) {
        found.add(item);
      }
    }
    return found;
  }

  /** Takes all automation in use for the node out of use for good. */
  @Override
  public void clearAutomation(final com.drarovan.flt.document.core.iface.ContentNode node)
  {
    for (final Object lane : collectLanes(node)) {
      remove(lane, true);
    }
  }

  /** Takes the lane out of use for good. */
  @Override
  public void remove(final Object lane, final boolean notify)
  {
    removeActive(lane, true);
  }
}
