/*
 * Declares only abstract accessors, with no state and no required call order. Most widget kinds
 * come as a pair: a copy method that returns the kind itself, and a get...Class method that
 * returns the class describing it. The pairs run from TimelineContentWidget down through
 * ControlWidget, ContainerWidget, Widget and Component to Group. Some kinds have no class
 * accessor, and two copy methods return a more general type than their names give.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimelineClass;
import com.drarovan.flt.widget.core.timeline.AudioNoteSequenceWidget;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.ClipContextClass;
import com.drarovan.flt.widget.core.timeline.LaneWidget;
import com.drarovan.flt.widget.core.timeline.LaneWidgetClass;
import com.drarovan.flt.widget.core.timeline.NoteEditorWidget;
import com.drarovan.flt.widget.core.timeline.NoteEditorWidgetClass;
import com.drarovan.flt.widget.core.timeline.NoteTimelineEditor;
import com.drarovan.flt.widget.core.timeline.NoteWidgetBase;
import com.drarovan.flt.widget.core.timeline.NoteWidgetBaseClass;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidgetClass;
import com.drarovan.flt.widget.core.timeline.TrackLaneWidget;
import com.drarovan.flt.widget.core.timeline.TrackLaneWidgetClass;

/**
 * Views of a timeline render widget: each widget kind it is, and the class that describes it as that kind.
 */
public interface TimelineRenderWidgetApi
{
  TimelineContentWidget copyTimelineContentWidget();

  TimelineContentWidgetClass getTimelineContentWidgetClass();

  /**
   * AudioNoteSequenceWidget has only this getter, with no copy method and no class accessor beside
   * it.
   */
  AudioNoteSequenceWidget getAudioNoteSequenceWidget();

  /**
   * The class here comes from this package, while copyModelObject returns the ModelObject of
   * com.drarovan.ramona.core.
   */
  ModelObjectClass getModelObjectClass();

  /**
   * Declared to return the core TimelineRenderWidget rather than a NoteTimelineEditor. No class
   * accessor exists for this kind.
   */
  com.drarovan.flt.widget.core.timeline.TimelineRenderWidget copyNoteTimelineEditor();

  com.drarovan.ramona.core.ModelObject copyModelObject();

  /**
   * Also returns the general TimelineRenderWidget, while its class accessor below gives the
   * specific NoteEditorWidgetClass.
   */
  com.drarovan.flt.widget.core.timeline.TimelineRenderWidget copyNoteEditorWidget();

  NoteEditorWidgetClass getNoteEditorWidgetClass();

  AbstractNoteTimeline copyAbstractNoteTimeline();

  AbstractNoteTimelineClass getAbstractNoteTimelineClass();

  ClipContextClass getClipContextClass();

  TrackLaneWidget copyTrackLaneWidget();

  ClipContext copyClipContext();

  LaneWidgetClass getLaneWidgetClass();

  LaneWidget copyLaneWidget();

  TrackLaneWidgetClass getTrackLaneWidgetClass();

  NoteWidgetBase copyNoteWidgetBase();

  NoteWidgetBaseClass getNoteWidgetBaseClass();

  ControlWidgetClass getControlWidgetClass();

  ControlWidget copyControlWidget();

  ContainerWidgetClass getContainerWidgetClass();

  ContainerWidget copyContainerWidget();

  WidgetClass getWidgetClass();

  Widget copyWidget();

  ComponentClass getComponentClass();

  Component copyComponent();

  /**
   * Group is the ramona core type, while GroupClass, its describing class, is unqualified and so
   * comes from this package.
   */
  com.drarovan.ramona.core.Group copyGroup();

  GroupClass getGroupClass();
}
