package unnamed;

import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable adding of an automation lane for a target to a track.
 */
public class AddAutomationLaneAction extends UndoableAction
{
  final Track2 track;
  final AutomationTarget target;

  public AddAutomationLaneAction(final Track2 track, final AutomationTarget target)
  {
    this.track = track;
    this.target = target;
  }

  /** The track's automation, which undo puts back. */
  @Override
  protected Object captureState()
  {
    return track.captureAutomation();
  }

  @Override
  protected void restoreState(final Object state)
  {
    track.restoreAutomation(state);
  }
}
