/*
 * Declares no state and no default methods, only accessors an implementer answers, nearly all in
 * pairs: a get…Type method followed by an as… method, each with its own declared return type.
 * Callers reach the related kinds of the same implementer through these pairs; asGroup stands
 * alone, and getClip2Type ends the list without an as… partner.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.AudioNoteSequenceWidget;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.NoteOrClipSequenceWidget;
import com.drarovan.flt.widget.core.timeline.TimelineLaneCore;
import com.drarovan.flt.widget.core.timeline.NoteDeleter;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.ValueEventSequenceWidgetType;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4Type;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.NoteLaneType;
import com.drarovan.flt.widget.core.timeline.ParameterWidgetBase;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidgetType;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2Type;

/**
 * The accessors that TimelineItemBase3 answers; it is its only implementer.
 */
public interface OnsetLaneAccess
{
  TimelineContentWidgetType getTimelineContentWidgetType();

  TimelineContentWidget asTimelineContentWidget();

  /**
   * Returns the raw Device2 type, without a type argument.
   */
  Device2 getDevice2Type();

  com.drarovan.ramona.core.Context2 asContext2();

  /**
   * Declared to return AudioNoteSequenceWidget itself, not a separate type class.
   */
  AudioNoteSequenceWidget getAudioNoteSequenceWidgetType();

  /**
   * The declared result is TimelineLaneCore, whatever the method name suggests.
   */
  TimelineLaneCore asNoteTimelineEditor();

  NoteLaneType getNoteLaneType();

  /**
   * The declared result is NoteDeleter.
   */
  NoteDeleter asNoteLane();

  ParameterWidgetBase getParameterWidgetBaseType();

  AbstractNoteTimeline asAbstractNoteTimeline();

  NoteOrClipSequenceWidget getNoteOrClipSequenceWidgetType();

  ClipContext asClipContext();

  ValueEventSequenceWidgetType getValueEventSequenceWidgetType();

  AutomationLaneBase asAutomationLaneBase();

  AbstractTimelineWidget4Type getAbstractTimelineWidget4Type();

  AbstractTimelineWidget4 asAbstractTimelineWidget4();

  TimelineWidget2Type getTimelineWidget2Type();

  TimelineWidget2 asTimelineWidget2();

  /**
   * The declared result is CellWidget, named without a Type suffix.
   */
  CellWidget getCellWidgetType();

  AbstractTimelineBase asAbstractTimelineBase();

  PeerBounds getPeerBoundsType();

  EditorBounds asEditorBounds();

  PeerInput getPeerInputType();

  Component asComponent();

  PeerTiming getPeerTimingType();

  EditorDelegate asEditorDelegate();

  /**
   * The only as… accessor with no get…Type partner; its result is the core Group type.
   */
  com.drarovan.ramona.core.Group asGroup();

  Clip2 getClip2Type();
}
