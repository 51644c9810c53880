package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline device kind, named by the accessors that return it; it has no members of its own.
 * The timeline widgets' type singleton (TimelineContextImpl) is handed out as one.
 */
public interface TimelineDevice
{
}
