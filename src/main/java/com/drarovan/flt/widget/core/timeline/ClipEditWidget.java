package com.drarovan.flt.widget.core.timeline;

/** The clip edit widget kind, named by the accessors that return it; it has no members of its own. */
public interface ClipEditWidget
{
}
