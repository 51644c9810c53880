package com.drarovan.flt.widget.core.timeline;

/** The header of a note track in a timeline: the instances that NoteTrackHeaderWidget describes. */
public abstract class NoteTrackHeader extends TimelineNodeBase2
{
  protected NoteTrackHeader()
  {
  }
}
