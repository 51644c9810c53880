package com.drarovan.flt.widget.core.timeline;

/** A channel widget that lies in a timeline: the instances that TimelineStyle describes (the level under TimelineElementBase). */
public abstract class TimelineNode extends TimelineElementBase
{
  protected TimelineNode()
  {
  }
}
