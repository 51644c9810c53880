package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A scene of a device panel: it answers its type and itself at each level of its class chain.
 */
public interface SceneModel
{
  ModuleBase2Type getModuleBase2Type();

  ModuleBase2 asModuleBase2();

  Context2 asContext2();

  CellWidget getCellWidget();

  AbstractTimelineBase asAbstractTimelineBase();

  PeerBounds getPeerBounds();

  EditorBounds asEditorBounds();

  PeerInput getPeerInput();

  Component asComponent();

  PeerTiming getPeerTiming();

  EditorDelegate asEditorDelegate();

  Group asGroup();

  Clip2 getClip2();
}
