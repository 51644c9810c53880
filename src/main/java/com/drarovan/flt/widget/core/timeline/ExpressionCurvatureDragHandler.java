/*
 * Drags the curvature of expression points. It hands AbstractListDragAction an
 * AdjustExpressionCurvatureDragAction, told whether a point was clicked, and anchors the drag on
 * that point or, when there is none, on the list's first point.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.renderer.AdjustExpressionCurvatureDragAction;

import java.util.List;

import unnamed.ModulatedParameter;
import unnamed.ExpressionPoint;

public class ExpressionCurvatureDragHandler
   extends AbstractListDragAction
{

   public ExpressionCurvatureDragHandler( final AutomationLaneBase automationWidget,
      final ModulatedParameter modulation, final ExpressionPoint point, final List points,
      final DoublePoint submitLocation, final double clickAlpha )
   {
      // When point is null, points must hold at least one element, since get(0) is called; the
      // same list is passed twice, and the last flag is false.
      super( automationWidget,
         new AdjustExpressionCurvatureDragAction( automationWidget, modulation, submitLocation, clickAlpha, point != null ),
         ( point != null ) ? point : (ExpressionPoint)points.get( 0 ),
         points,
         points,
         false );

   }

}
