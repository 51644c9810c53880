package com.drarovan.flt.widget.core.timeline;

/** The time ruler base kind, named by the accessors that return it; it has no members of its own. */
public interface TimeRulerBase
{
}
