package com.drarovan.flt.widget.core.timeline;

/** The timeline header widget object kind, named by the accessors that return it; it has no members of its own (an interface, so a track header can be this kind beside its class chain). */
public interface TimelineHeaderWidgetObject
{
}
