package com.drarovan.flt.widget.core.timeline;

/** A note timeline node of the pitched note matrix, as PitchedMatrixNoteSequenceWidget describes it. */
public abstract class PitchedMatrixNoteNode extends AbstractTimelineWidgetNode
{
  protected PitchedMatrixNoteNode()
  {
  }
}
