/*
 * Pairs a type getter with an as-method for each level of the header node's chain: track timeline
 * header widget, device, timeline header widget, split tool, timeline widget, cell widget, peer
 * bounds, peer input and peer timing. The returned kinds often differ from the getter names, for
 * example getCellWidgetType with asAbstractTimelineBase. asGroup and getClip2Type, at the end,
 * have no partner.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.flt.widget.core.timeline.TimelineHeaderWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import com.drarovan.flt.widget.core.timeline.SplitToolType;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2Type;
import com.drarovan.flt.widget.core.timeline.TrackTimelineHeader;
import com.drarovan.flt.widget.core.timeline.TrackTimelineHeaderWidget;

/**
 * The accessors that TimelineNodeBase2 answers; it is its only implementer.
 */
public interface NoteTrackHeaderAccess
{
  TrackTimelineHeaderWidget getTrackTimelineHeaderWidgetType();

  TrackTimelineHeader asTrackTimelineHeader();

  Device2 getDevice2Type();

  com.drarovan.ramona.core.Context2 asContext2();

  TimelineHeaderWidget getTimelineHeaderWidgetType();

  TimelineHeader asTimelineHeader();

  SplitToolType getSplitToolType();

  SplitTool asSplitTool();

  TimelineWidget2Type getTimelineWidget2Type();

  TimelineWidget2 asTimelineWidget2();

  CellWidget getCellWidgetType();

  AbstractTimelineBase asAbstractTimelineBase();

  PeerBounds getPeerBoundsType();

  EditorBounds asEditorBounds();

  PeerInput getPeerInputType();

  Component asComponent();

  PeerTiming getPeerTimingType();

  EditorDelegate asEditorDelegate();

  com.drarovan.ramona.core.Group asGroup();

  Clip2 getClip2Type();
}
