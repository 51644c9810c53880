package com.drarovan.flt.widget.core.timeline;

/** The header of a note track in a timeline: the instances that NoteTrackHeaderWidget describes. */
public class NoteTrackHeader extends TimelineNodeBase2
{
  public NoteTrackHeader()
  {
  }
}
