package com.drarovan.flt.widget.core.timeline;

/** The event core of a clip: the events that a timeline interaction on the clip's widget edits. */
public class ClipEventCore
{
  public ClipEventCore()
  {
  }
}
