package com.drarovan.flt.widget.core.timeline;

/**
 * The painter of a piano roll timeline: reaches the palette, track context and hit area through
 * its widget. It edits when the widget does.
 */
public class TimelinePainter extends TimelineWidgetBase5 {
   public TimelinePainter(final TimelineWidget2 widget) {
      super(widget);
   }

   @Override
   public boolean isEditable() {
      return ((TimelineWidget2) getWidget()).isEditable();
   }
}
