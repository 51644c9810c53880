package unnamed;

import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable copying of a track's automation for a target into a clip.
 */
public class CopyAutomationToClipAction extends UndoableAction
{
  final Track2 track;
  final ClipModel clip;
  final AutomationTarget target;

  public CopyAutomationToClipAction(final Track2 track, final ClipModel clip, final AutomationTarget target)
  {
    this.track = track;
    this.clip = clip;
    this.target = target;
  }
}
