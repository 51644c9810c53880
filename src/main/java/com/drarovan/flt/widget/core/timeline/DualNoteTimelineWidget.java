package com.drarovan.flt.widget.core.timeline;

/** A note timeline widget that shows two note timelines in one. */
public abstract class DualNoteTimelineWidget extends AbstractDualWidget
{
  protected DualNoteTimelineWidget()
  {
  }
}
