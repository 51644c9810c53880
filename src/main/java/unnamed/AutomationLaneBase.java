package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An automation lane of a track as the track writes to it: its target and mode, the parameter it
 * automates, and envelopes waiting to be written into it.
 */
public interface AutomationLaneBase
{
  AutomationTarget getTarget();

  /** How the lane's values act on the parameter: an AutomationMode or a PresetCollection, as the lane keeps it. */
  Object getMode();

  /** The parameter object the lane automates, or null. */
  Group getParameterObject();

  void addPending(PendingEnvelope pending);

  int getPendingCount();
}
