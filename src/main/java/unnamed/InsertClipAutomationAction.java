/*
 * Holds the track, automation target, mode and clip of an undoable clip-automation insert; it
 * keeps these references as given and overrides neither state capture nor restore.
 */
package unnamed;

import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable inserting of automation points into a clip.
 */
public class InsertClipAutomationAction extends UndoableAction
{
  final Track2 track;
  final AutomationTarget target;
  final AutomationMode mode;
  final ClipModel clip;

  public InsertClipAutomationAction(final Track2 track, final AutomationTarget target, final AutomationMode mode, final ClipModel clip)
  {
    this.track = track;
    this.target = target;
    this.mode = mode;
    this.clip = clip;
  }
}
