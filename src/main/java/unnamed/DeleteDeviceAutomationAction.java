package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.UndoableAction;

/**
 * The undoable deleting of all automation a track has for one device.
 */
public class DeleteDeviceAutomationAction extends UndoableAction
{
  final Track2 track;
  final Group device;

  public DeleteDeviceAutomationAction(final Track2 track, final Group device)
  {
    this.track = track;
    this.device = device;
  }
}
