/*
 * Starts a curvature drag over a list of automation curves by wrapping an
 * AdjustAutomationCurvatureDragAction that is told whether a curve was given; with none, the
 * list's first curve is used, so the list must then be non-empty.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.renderer.AdjustAutomationCurvatureDragAction;

import java.util.List;

import unnamed.CurveModel;
import unnamed.ModulatedParameter;

public class AutomationCurvatureAdjuster extends AbstractListDragAction {

  
  public AutomationCurvatureAdjuster( AutomationLaneBase lane, ModulatedParameter parameter, CurveModel curve, List curves,
      DoublePoint point, double d ) {
    super( lane, 
        new AdjustAutomationCurvatureDragAction( lane, parameter, point, d, curve != null ), 
        curve != null ? curve : (CurveModel) curves.get( 0 ), curves, curves, false);
  }

}
