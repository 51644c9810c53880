/*
 * Declares accessors that mostly alternate: a get method returning a kind or peer object, then an
 * as method returning the implementer in that role; asGroup and getClipType end it unpaired.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import com.drarovan.flt.widget.core.timeline.SplitToolType;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetType;
import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that AbstractTimelineWidget5 answers; it is its only implementer.
 */
public interface TimelineHeaderFacade
{
  SplitToolType getEditorType();

  SplitTool asEditor();

  /**
   * Returns Device2, as TimelineElementInterface's getDevice2 does; getCellType, getBoundsType,
   * getInputType, getTimingType and getClipType share that interface's return types too.
   */
  Device2 getDeviceType();

  DataObject asDataObject();

  TimelineWidgetType getTimelineWidgetType();

  TimelineWidget2 asTimelineWidget();

  CellWidget getCellType();

  AbstractTimelineBase asTimelineBase();

  PeerBounds getBoundsType();

  EditorBounds asEditorBounds();

  PeerInput getInputType();

  Component asComponent();

  PeerTiming getTimingType();

  EditorDelegate asEditorDelegate();

  Group asGroup();

  Clip2 getClipType();
}
