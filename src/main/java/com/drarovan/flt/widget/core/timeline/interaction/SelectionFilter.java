/*
 * Lane filter for the velocity pencil. With no event set on the action, every item passes;
 * otherwise only items in that set pass. Items must be ItemFilter instances or the cast throws.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.ItemFilter;
import unnamed.LaneFilter;

class SelectionFilter implements LaneFilter {
  final VelocityPencilAction action;

  SelectionFilter(final VelocityPencilAction action) {
    this.action = action;
  }

  public boolean matches(final ItemFilter event) {
    return this.action.events == null || this.action.events.contains(event);
  }

  @Override
  public boolean accepts(final Object item) {
    return this.matches((ItemFilter)item);
  }
}
