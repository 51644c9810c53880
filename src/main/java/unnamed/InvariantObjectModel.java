package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An object that checks its invariants: it answers its parameter widget and itself at each level of its class chain.
 */
public interface InvariantObjectModel
{
  DecimalParameterWidget getParamWidget();

  Device2 getDevice();

  Context2 getContext();

  ModulatableWidgetDescriptor getNode();

  ModulatableWidget getModulatableWidget();

  ClipRendererDescriptor getClipRendererDescriptor();

  unnamed.render.TimelineClipRenderer getClipRenderer();

  CellWidget getCellWidget();

  AbstractTimelineBase getTimelineBase();

  PeerBounds getPeerBounds();

  PeerInput getPeerInput();

  Component getComponent();

  PeerTiming getPeerTiming();

  EditorDelegate getEditorDelegate();

  Group getGroup();

  Clip2 getClip();
}
