/*
 * Declares what an automation timeline widget answers: whether it is unlocked, activation, the
 * expression evaluation scope, its device, clip and cell, and the widget type descriptors together
 * with accessors that return it as its base timeline and context types.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.ValueEventSequenceWidgetType;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4Type;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2Type;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.expression.eval.EvalScope;

/**
 * The accessors that AutomationTimelineWidget answers; it is its only implementer.
 */
public interface AutomationSequenceOwner
{
  boolean isNotLocked();

  void activate();

  EvalScope getEvalScope();

  ValueEventSequenceWidgetType getValueEventSequenceWidgetType();

  AutomationLaneBase asAutomationLaneBase();

  Device2 getDevice2();

  Context2 asContext2();

  /**
   * Each widget type getter stands beside an accessor of the matching widget class, so a caller
   * can get both the type descriptor and the widget for one level.
   */
  AbstractTimelineWidget4Type getAbstractTimelineWidget4Type();

  AbstractTimelineWidget4 asAbstractTimelineWidget4();

  TimelineWidget2Type getTimelineWidget2Type();

  TimelineWidget2 asTimelineWidget2();

  CellWidget getCellWidget();

  AbstractTimelineBase asAbstractTimelineBase();

  Clip2 getClip2();
}
