package com.drarovan.flt.widget.core.timeline;

/** A timeline content widget that renders through a widget adapter. */
public abstract class TimelineRenderWidget extends AbstractWidgetAdapter
{
  protected TimelineRenderWidget()
  {
  }
}
