/*
 * Reuses the automation curvature drag unchanged for expression lanes, forwarding every
 * constructor argument and overriding nothing.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;

import unnamed.ModulatedParameter;

public class AdjustExpressionCurvatureDragAction extends AdjustAutomationCurvatureDragAction {

   public AdjustExpressionCurvatureDragAction(AutomationLaneBase widget, ModulatedParameter timeline, DoublePoint startPoint, double curvatureDelta, boolean makeSmoothInterpolationForReferenceEvent) {
      super(widget, timeline, startPoint, curvatureDelta, makeSmoothInterpolationForReferenceEvent);
   }
}
