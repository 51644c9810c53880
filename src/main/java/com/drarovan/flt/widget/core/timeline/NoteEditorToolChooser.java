package com.drarovan.flt.widget.core.timeline;

import unnamed.ControlWidget;

/**
 * The read-only chooser that shows the tool of the note editor: the instances that
 * NoteEditorToolChooserWidget describes.
 */
public class NoteEditorToolChooser extends ControlWidget
{
  public NoteEditorToolChooser()
  {
  }
}
