package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ReferenceBase;
import com.drarovan.ramona.expression.eval.EvalContext;

/**
 * A device that sends to a channel: it evaluates its expressions in its own context and answers its type and itself at each level of its class chain.
 */
public interface SendSource
{
  ReferenceBase newContext();

  boolean isSendable();

  EvalContext getExpressionValue();

  CellWidget asCellWidget();

  AbstractTimelineBase asTimeline();

  DeviceDescriptor asDevice();

  Context2 asContext();

  PeerBounds asPeerBounds();

  EditorBounds asEditorBounds();

  PeerInput asPeerInput();

  Component asComponent();

  PeerTiming asPeerTiming();

  EditorDelegate asEditorDelegate();

  Group asGroup();

  Clip2 asClip();
}
