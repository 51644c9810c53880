package unnamed;

import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable deleting of a track's automation lane and its automation.
 */
public class DeleteAutomationLaneAction extends UndoableAction
{
  final Track2 track;
  final AutomationTarget target;
  final AutomationLane lane;

  public DeleteAutomationLaneAction(final Track2 track, final AutomationTarget target, final AutomationLane lane)
  {
    this.track = track;
    this.target = target;
    this.lane = lane;
  }
}
