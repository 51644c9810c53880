package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The automation of a clip: envelopes in use and ones set aside, and the loop the clip's
 * automation follows.
 */
public class ClipEnvelopeSet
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
  }

  public void removeInactive(final Object automation, final boolean delete)
  {
    inactive.remove(automation);
  }
}
