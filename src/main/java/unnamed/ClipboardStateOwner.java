package unnamed;

import com.drarovan.flt.document.core.iface.Document;

/**
 * Clip content that pastes into a project: the project it came from, whether all its clips share
 * it, and the child store its pastes fill.
 */
public interface ClipboardStateOwner extends PendingStateHolder {

  String displayName();

  Project getOwner();

  boolean allClipsShareOwner();

  /** The store of what the pastes created; null until ensureRoot ran. */
  ChildStore getChildStore();

  /** Creates the child store. */
  void ensureRoot();

  Document getDocumentOwner();
}
