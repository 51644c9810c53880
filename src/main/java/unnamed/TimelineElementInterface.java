/*
 * Declares accessors that mostly alternate: a get method returning a kind or peer object, then an
 * as method returning the element in that role; asGroup and getClip2 end the list unpaired.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that TimelineElementBase answers; it is its only implementer.
 */
public interface TimelineElementInterface
{
  /**
   * Its TimelineElementType result is itself a LaneElementType, the type getLaneElementType
   * returns.
   */
  TimelineElementType getTimelineWidget2Type();

  com.drarovan.flt.widget.core.timeline.TimelineElement asTimelineWidget2();

  Device2 getDevice2();

  Context2 asContext2();

  LaneElementType getLaneElementType();

  LaneElement asLaneElement();

  ChannelWidgetType getChannelWidgetType();

  ChannelWidget asChannelWidget();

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
