package com.drarovan.flt.widget.core.timeline;

/** One level of the timeline content area's model chain: the canvas level. */
public abstract class CanvasModel extends DrawableModel
{
  protected CanvasModel()
  {
  }
}
