package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline sequence kind, named by the accessors that return it; it has no members of its own.
 * The content areas that the widget descriptors create are of this kind.
 */
public interface TimelineSequence
{
}
