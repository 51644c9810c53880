package com.drarovan.flt.widget.core.timeline;

/** A channel widget that lies in a timeline: the instances that TimelineStyle describes (the level under TimelineElementBase). */
public abstract class TimelineNode extends TimelineElementBase
{
  /** How the node's rows are laid out, for the row widgets made for it. */
  protected unnamed.RowSpec info;

  protected TimelineNode()
  {
  }
}
