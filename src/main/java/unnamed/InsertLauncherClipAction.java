package unnamed;

import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable inserting of a clip into a launcher slot of a track.
 */
public class InsertLauncherClipAction extends UndoableAction
{
  final Track2 track;
  final int slotIndex;
  final Clip clip;

  public InsertLauncherClipAction(final Track2 track, final int slotIndex, final Clip clip)
  {
    this.track = track;
    this.slotIndex = slotIndex;
    this.clip = clip;
  }
}
