/*
 * Persistent row widget built by create, which binds a note target and row spec, resets state,
 * runs afterBind and asserts the widget is ready.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Assertions3;
import unnamed.MidiNoteTarget;
import unnamed.RowSpec;

public class TimelineRowWidget
  extends TimelineWidgetBase4
{
  public static TimelineRowWidget create(MidiNoteTarget model, RowSpec spec) {
    TimelineRowWidget widget = new TimelineRowWidget();
    widget.init(model, spec);
    // afterBind runs after init, so it sees the bound model and reset state.
    widget.afterBind();
    assert Assertions3.check(widget.isReady());
    return widget;
  }

  protected TimelineRowWidget() {
  }

  protected final void init(MidiNoteTarget model, RowSpec spec) {
    super.bind(model, spec);
    this.resetState();
  }

  @Override
  public boolean isPersistent() {
    return true;
  }
}
