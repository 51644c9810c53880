/*
 * Declares accessors mostly in pairs: a get-method returning a type such as
 * ChannelListWidgetBaseType, Device2 or PeerTiming, followed by an as-method returning a view such
 * as Context2, Component or EditorDelegate.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.ChannelListWidgetBase;

import com.drarovan.flt.widget.core.timeline.ChannelListWidgetBaseType;

/**
 * The accessors that TimelineWidgetBase2 answers; it is its only implementer.
 */
public interface SimpleTimelineLaneAccess
{
  ChannelListWidgetBaseType getChannelListWidgetBaseType();

  ChannelListWidgetBase asChannelListWidgetBase();

  Device2 getDevice2Type();

  com.drarovan.ramona.core.Context2 asContext2();

  CellWidget getCellWidgetType();

  AbstractTimelineBase asAbstractTimelineBase();

  PeerBounds getPeerBoundsType();

  EditorBounds asEditorBounds();

  PeerInput getPeerInputType();

  Component asComponent();

  PeerTiming getPeerTimingType();

  EditorDelegate asEditorDelegate();

  com.drarovan.ramona.core.Group asGroup();

  /**
   * Unlike the other getters, this one follows asGroup, so it has no as-method beside it.
   */
  Clip2 getClip2Type();
}
