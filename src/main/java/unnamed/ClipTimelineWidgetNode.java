/*
 * Groups no-argument accessors for a clip timeline widget's descriptor, base widget, host type,
 * frame, peer and editor state, and peer and editor timing; it declares no setters and needs no
 * call order.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractClipTimelineWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import com.drarovan.flt.widget.core.timeline.AbstractClipTimelineWidgetType;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetType;

/**
 * The accessors that WidgetProxyBase answers; it is its only implementer.
 */
public interface ClipTimelineWidgetNode
{
  AbstractClipTimelineWidgetType getDescriptor();

  AbstractClipTimelineWidget asBase();

  TimelineWidgetType getHost();

  TimelineWidget2 getFrame();

  CellWidget getPeerState();

  AbstractTimelineBase getEditorState();

  PeerTiming getPeerTiming();

  EditorDelegate getEditorTiming();
}
