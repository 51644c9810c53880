/*
 * Pairs each view kind with two accessors. A ...Type method returns a describing object, and an
 * as... method returns the view as that kind. The order is type first, then view, for every kind
 * except the last, where asGroup comes before groupType. Only abstract methods are declared, so
 * there is no shared state and no call order.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.MeterWidget;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.AudioNoteSequenceWidget;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.AutomationLaneWidget;
import com.drarovan.flt.widget.core.timeline.NoteOrClipSequenceWidget;
import com.drarovan.flt.widget.core.timeline.TimelineLaneCore;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.ValueEventSequenceWidgetType;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.ClipPanelWidget;
import com.drarovan.flt.widget.core.timeline.NoteDeleter;
import com.drarovan.flt.widget.core.timeline.ParameterWidgetBase;
import com.drarovan.flt.widget.core.timeline.PositionBase;
import com.drarovan.flt.widget.core.timeline.ValueSource;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that TimelineViewBase answers; it is its only implementer.
 */
public interface TimelineViewHost
{
  /**
   * The declared return type of a ...Type method is often not the kind it is named for; here it is
   * PositionBase. Callers rely on the declared type, not the name.
   */
  PositionBase automationLaneWidgetType();

  AutomationLaneWidget asAutomationLaneWidget();

  Device2 contextType();

  Context2 asContext();

  ValueSource timelineContentWidgetType();

  TimelineContentWidget asTimelineContentWidget();

  /**
   * Neither method of this pair returns a type named NoteTimelineEditor: the type is an
   * AudioNoteSequenceWidget and the view a TimelineLaneCore.
   */
  AudioNoteSequenceWidget noteTimelineEditorType();

  TimelineLaneCore asNoteTimelineEditor();

  ClipPanelWidget noteDeleterType();

  NoteDeleter asNoteDeleter();

  ParameterWidgetBase abstractNoteTimelineType();

  AbstractNoteTimeline asAbstractNoteTimeline();

  NoteOrClipSequenceWidget clipContextType();

  ClipContext asClipContext();

  ValueEventSequenceWidgetType automationLaneBaseType();

  AutomationLaneBase asAutomationLaneBase();

  /**
   * This is the only accessor here whose return type is written fully qualified.
   */
  com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4Type abstractTimelineWidget4Type();

  AbstractTimelineWidget4 asAbstractTimelineWidget4();

  MeterWidget timelineWidget2Type();

  TimelineWidget2 asTimelineWidget2();

  CellWidget timelineBaseType();

  AbstractTimelineBase asTimelineBase();

  PeerBounds editorBoundsType();

  EditorBounds asEditorBounds();

  PeerInput componentType();

  Component asComponent();

  PeerTiming editorDelegateType();

  EditorDelegate asEditorDelegate();

  /**
   * Returns the ramona core Group, while groupType below returns a Clip2.
   */
  Group asGroup();

  Clip2 groupType();
}
