package com.drarovan.flt.widget.core.timeline;

/** A timeline node seen through its handle: the instances that NodeSpec describes. */
public abstract class NodeHandle extends TimelineNodeBase
{
  protected NodeHandle()
  {
  }
}
