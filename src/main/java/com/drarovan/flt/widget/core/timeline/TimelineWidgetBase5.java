/*
 * Tool base bound to a TimelineWidget2 that reaches the widget's note selection, track context and
 * hit area by casting getWidget(); it reports itself as not editable unless a subclass overrides
 * isEditable.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.CrossingSource;
import unnamed.NoteSelection;
import unnamed.TrackContext;
import unnamed.AbstractTool;

public abstract class TimelineWidgetBase5 extends AbstractTool {
   public TimelineWidgetBase5(final TimelineWidget2 widget) {
      super(widget);
   }

   protected NoteSelection getNoteEditor() {
      return ((TimelineWidget2) getWidget()).getNoteSelection();
   }

   protected TrackContext getOverlay() {
      return ((TimelineWidget2) getWidget()).getTrackContext();
   }

   protected CrossingSource getPainter() {
      return ((TimelineWidget2) getWidget()).createHitArea();
   }

   public boolean isEditable() {
      return false;
   }

   @Override
   protected boolean checkEditable() {
      return isEditable();
   }
}
