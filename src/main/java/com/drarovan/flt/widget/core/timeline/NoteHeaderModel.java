package com.drarovan.flt.widget.core.timeline;

/** A note track header as NoteTrackHeaderWidget makes it. */
public class NoteHeaderModel extends NoteTrackHeader
{
  public NoteHeaderModel()
  {
  }
}
