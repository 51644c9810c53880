package com.drarovan.flt.widget.core.timeline;

/**
 * The model of the title of a track's note editor.
 */
public class TrackNoteEditorTitle extends unnamed.AbstractTimelineBase
{
  public TrackNoteEditorTitle()
  {
  }
}
