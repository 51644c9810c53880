package com.drarovan.flt.widget.core.timeline;

/**
 * The model of a pitched matrix note sequence widget.
 */
public class PitchedMatrixModel extends unnamed.AbstractTimelineBase
{
  public PitchedMatrixModel()
  {
  }
}
