/*
 * Accepts lane items whose isExcluded is false; accepts casts each item to TimelineItem, so any
 * other object throws ClassCastException.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.LaneFilter;
import unnamed.TimelineItem;

class ClipEligibilityFilter implements LaneFilter {
   final ClipWidget delegate;

   ClipEligibilityFilter(ClipWidget widget) {
      this.delegate = widget;
   }

   @Override
   public boolean accepts(Object item) {
      return this.isEligible((TimelineItem)item);
   }

   public boolean isEligible(TimelineItem clip) {
      return !clip.isExcluded();
   }
}
