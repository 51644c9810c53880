package unnamed;

import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable inserting of automation points into a track's arrangement.
 */
public class InsertArrangementAutomationAction extends UndoableAction
{
  final Track2 track;
  final AutomationTarget target;
  final double[] times;
  final double[] values;

  public InsertArrangementAutomationAction(final Track2 track, final AutomationTarget target, final double[] times, final double[] values)
  {
    this.track = track;
    this.target = target;
    this.times = times.clone();
    this.values = values.clone();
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
