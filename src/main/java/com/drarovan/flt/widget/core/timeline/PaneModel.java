package com.drarovan.flt.widget.core.timeline;

/** One level of the timeline content area's model chain: the pane level. */
public abstract class PaneModel extends CanvasModel
{
  protected PaneModel()
  {
  }
}
