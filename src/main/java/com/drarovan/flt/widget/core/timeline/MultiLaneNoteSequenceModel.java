package com.drarovan.flt.widget.core.timeline;

/**
 * The model of a multi-lane note sequence widget.
 */
public class MultiLaneNoteSequenceModel extends unnamed.AbstractTimelineBase
{
  public MultiLaneNoteSequenceModel()
  {
  }
}
