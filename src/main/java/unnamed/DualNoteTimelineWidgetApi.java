/*
 * Declares twelve pairs of accessors for a dual note timeline widget, one pair for each kind it
 * can be treated as, from note timeline widget through model object, lane and container kinds down
 * to component and group. In each pair, the get...Class method returns the class descriptor of
 * that kind and the copy... method returns an object typed as that kind. The interface keeps no
 * state and asks for no call order.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimelineClass;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.ClipContextClass;
import com.drarovan.flt.widget.core.timeline.LaneWidget;
import com.drarovan.flt.widget.core.timeline.LaneWidgetClass;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidgetClass;
import com.drarovan.flt.widget.core.timeline.NoteWidgetBase;
import com.drarovan.flt.widget.core.timeline.NoteWidgetBaseClass;
import com.drarovan.flt.widget.core.timeline.TrackLaneWidget;
import com.drarovan.flt.widget.core.timeline.TrackLaneWidgetClass;

/**
 * Views of a dual note timeline widget: each widget kind it is, and the class that describes it as that kind.
 */
public interface DualNoteTimelineWidgetApi
{
  NoteTimelineWidgetClass getNoteTimelineWidgetClass();

  NoteTimelineWidget copyNoteTimelineWidget();

  ModelObjectClass getModelObjectClass();

  com.drarovan.ramona.core.ModelObject copyModelObject();

  AbstractNoteTimelineClass getAbstractNoteTimelineClass();

  AbstractNoteTimeline copyAbstractNoteTimeline();

  ClipContextClass getClipContextClass();

  ClipContext copyClipContext();

  TrackLaneWidgetClass getTrackLaneWidgetClass();

  /**
   * The return type is AutomationLaneBase, not TrackLaneWidget, so callers of this kind get the
   * automation lane type.
   */
  com.drarovan.flt.widget.core.timeline.AutomationLaneBase copyTrackLaneWidget();

  LaneWidgetClass getLaneWidgetClass();

  /**
   * The return type is AbstractTimelineWidget4, the type callers receive for the lane widget kind.
   */
  com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4 copyLaneWidget();

  NoteWidgetBaseClass getNoteWidgetBaseClass();

  NoteWidgetBase copyNoteWidgetBase();

  ControlWidgetClass getControlWidgetClass();

  com.drarovan.flt.widget.core.timeline.TimelineWidget2 copyControlWidget();

  ContainerWidgetClass getContainerWidgetClass();

  AbstractTimelineBase copyContainerWidget();

  WidgetClass getWidgetClass();

  /**
   * The plain widget kind comes back typed as EditorBounds.
   */
  EditorBounds copyWidget();

  ComponentClass getComponentClass();

  Component copyComponent();

  /**
   * Unlike the other pairs, the copy method of the group pair comes before its class getter.
   */
  com.drarovan.ramona.core.Group copyGroup();

  GroupClass getGroupClass();
}
