package com.drarovan.flt.widget.core.timeline;

/** One level of the timeline content area's model chain: the content level. */
public abstract class ContentModel extends LayerModel
{
  protected ContentModel()
  {
  }
}
