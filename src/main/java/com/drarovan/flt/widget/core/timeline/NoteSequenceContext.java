package com.drarovan.flt.widget.core.timeline;

import unnamed.ControlWidget;
import unnamed.NoteTrack;

/** The chooser of the note lane shown for a track: the instances that NoteLaneChooserWidget describes. */
public class NoteSequenceContext extends ControlWidget
{
  NoteTrack track;

  public NoteSequenceContext()
  {
  }

  public NoteTrack getTrack()
  {
    return track;
  }
}
