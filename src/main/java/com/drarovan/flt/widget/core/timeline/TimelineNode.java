package com.drarovan.flt.widget.core.timeline;

import unnamed.ChannelWidget;

/** A channel widget that lies in a timeline: the instances that TimelineStyle describes. */
public class TimelineNode extends ChannelWidget
{
  protected TimelineNode()
  {
  }
}
