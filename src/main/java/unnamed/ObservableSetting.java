package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A setting whose changes can be observed: it answers its info, its text context and itself at each level of its class chain.
 */
public interface ObservableSetting
{
  com.drarovan.ramona.core.Group getGroup();

  Info getInfo();

  TextContext getTextContext();

  Clip2 getClip();

  com.drarovan.ramona.core.Context2 getContext();

  CellWidget getCell();

  AbstractTimelineBase getComponent();

  PeerBounds getPeerBounds();

  PeerInput getPeerInput();

  Component getComponentNode();

  PeerTiming getPeerTiming();

  EditorDelegate getEditorDelegate();
}
