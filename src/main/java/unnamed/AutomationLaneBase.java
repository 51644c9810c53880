package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An automation lane of a track as the track writes to it: its target and mode, the parameter it
 * automates, and envelopes waiting to be written into it.
 */
public interface AutomationLaneBase
{
  AutomationTarget getTarget();

  AutomationMode getMode();

  /** The parameter object the lane automates, or null. */
  Group getParameterObject();

  void addPending(PendingEnvelope pending);

  int getPendingCount();
}
