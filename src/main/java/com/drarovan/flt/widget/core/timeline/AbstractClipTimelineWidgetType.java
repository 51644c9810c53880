package com.drarovan.flt.widget.core.timeline;

/** The abstract clip timeline widget type kind: the cell widget type level its accessors name. */
public class AbstractClipTimelineWidgetType extends ClipWidgetType
{
  protected AbstractClipTimelineWidgetType(final String name, final int id)
  {
    super(name, id);
  }
}
