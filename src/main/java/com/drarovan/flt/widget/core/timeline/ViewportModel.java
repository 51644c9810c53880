package com.drarovan.flt.widget.core.timeline;

/** One level of the timeline content area's model chain: the viewport level. */
public abstract class ViewportModel extends PaneModel
{
  protected ViewportModel()
  {
  }
}
