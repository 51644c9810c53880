package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.remote_controls.RemoteControlSlotClipboard;
import com.drarovan.flt.document.core.iface.clipboard.remote_controls.RemoteControlSlotInsertionPoint;

/**
 * A slot of a remote controls page that a parameter can be pasted into.
 */
public interface RemoteControlSlot {
  /** The slot's object of the given type, such as its document, or null. */
  Object findInstance(Class type);

  /** Pastes the clipboard's parameter into this slot at the insertion point. */
  Target3 visitSlot(RemoteControlSlotClipboard clipboard, RemoteControlSlotInsertionPoint point,
      HeaderContext context);
}
