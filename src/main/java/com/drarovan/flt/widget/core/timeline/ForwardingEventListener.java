/*
 * Adapter that refreshes one clip timeline widget's layout whenever it is notified; the event is
 * cast to ValuePair3 but its contents are not read.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ValuePair3;
import unnamed.EventHandler;

class ForwardingEventListener implements EventHandler {
  final AbstractClipTimelineWidget target;

  ForwardingEventListener(AbstractClipTimelineWidget widget) {
    this.target = widget;
  }

  public void handleEvent(ValuePair3 event) {
    this.target.refreshLayout();
  }

  @Override
  public void eventOccurred(Object event) {
    // Any event that is not a ValuePair3 makes this cast throw ClassCastException.
    this.handleEvent((ValuePair3)event);
  }
}
