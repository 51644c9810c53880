package com.drarovan.flt.widget.core.timeline;

/** One level of the timeline content area's model chain: the layer level. */
public abstract class LayerModel extends ViewportModel
{
  protected LayerModel()
  {
  }
}
