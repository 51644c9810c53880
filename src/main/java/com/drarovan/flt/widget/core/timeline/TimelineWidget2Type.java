package com.drarovan.flt.widget.core.timeline;

/** The timeline widget2 type kind, named by the accessors that return it; it has no members of its own. */
public class TimelineWidget2Type
{
}
