/*
 * A lane widget whose cells are ClipWidgets. create runs initWidget and then initialize, and it
 * checks the invariant only when assertions are enabled. initWidget forwards its arguments to
 * setup with the fourth argument fixed to true, then calls setupDefaults.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.LaneTarget;
import unnamed.CellData;
import unnamed.Component;
import unnamed.Assertions3;
import unnamed.TimelineEditor;
import unnamed.LaneConfig;

public class ValueLaneWidget extends LaneWidgetBase {
   static final boolean assertionsDisabled = !ValueLaneWidget.class.desiredAssertionStatus();

   public static ValueLaneWidget create(LaneTarget r, TimelineEditor b, LaneConfig u, boolean flag) {
      ValueLaneWidget widget = new ValueLaneWidget();
      widget.initWidget(r, b, u, flag);
      widget.initialize();
      if (!assertionsDisabled && !Assertions3.isTrue(widget.getInvariantState())) {
         throw new AssertionError();
      } else {
         return widget;
      }
   }

   protected ValueLaneWidget() {
   }

   protected final void initWidget(LaneTarget r, TimelineEditor b, LaneConfig u, boolean flag) {
      super.setup(r, b, u, true, flag);
      this.setupDefaults();
   }

   @Override
   protected Component setupCell(CellData pt) {
      // Each cell becomes a new ClipWidget built from its cell data, always with the flag set to
      // false.
      return ClipWidget.create(pt, false);
   }
}
