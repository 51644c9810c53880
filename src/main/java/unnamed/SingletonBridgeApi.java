package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A module that bridges to a singleton: it describes itself and answers its type and itself at each level of its class chain.
 */
public interface SingletonBridgeApi
{
  ObjectDescription describe();

  ModuleBase2 asModule();

  Device2 deviceType();

  Context2 asContext();

  CellWidget cellWidgetType();

  AbstractTimelineBase asTimelineBase();

  PeerBounds peerBoundsType();

  EditorBounds asEditorBounds();

  PeerInput peerInputType();

  Component asComponent();

  PeerTiming peerTimingType();

  EditorDelegate asEditorDelegate();

  Group asGroup();

  Clip2 clipType();
}
