package com.drarovan.flt.widget.core.timeline;

/** The timeline widget2 type level (by position in the lanes' accessor lists, under the timeline widget type); no members of its own. */
public class TimelineWidget2Type extends TimelineWidgetType implements MeterWidget
{
  protected TimelineWidget2Type(String name, int id)
  {
    super(name, id);
  }
}
