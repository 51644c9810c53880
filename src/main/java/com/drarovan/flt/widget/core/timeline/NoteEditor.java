package com.drarovan.flt.widget.core.timeline;

/** The note editor kind, named by the accessors that return it; it has no members of its own. */
public interface NoteEditor
{
}
