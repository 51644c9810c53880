package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A device value: it answers its type and itself at each level of its class chain.
 */
public interface DeviceValueSpec
{
  DeviceValueType getTypeAsModuleBase();

  ModuleBase2 copyAsModuleBase();

  Device2 getTypeAsDevice();

  Context2 copyAsContext();

  CellWidget getTypeAsCellWidget();

  AbstractTimelineBase copyAsTimelineBase();

  PeerBounds getTypeAsBounds();

  EditorBounds copyAsHandle();

  PeerInput getTypeAsTrack();

  Component copyAsBaseObject();

  PeerTiming getTypeAsPeerTiming();

  EditorDelegate copyAsEditorDelegate();

  Group copyAsGroup();

  Clip2 getTypeAsClip();
}
