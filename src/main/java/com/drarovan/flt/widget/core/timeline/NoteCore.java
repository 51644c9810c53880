package com.drarovan.flt.widget.core.timeline;

/** The detail control state that a note sequence widget stands for. */
public abstract class NoteCore extends DetailControlState
{
  protected NoteCore()
  {
  }
}
