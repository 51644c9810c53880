package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline widget3 kind: the concrete level under TimelineWidgetBase3, which its accessors
 * answer as this object at each level of its class chain.
 */
public abstract class TimelineWidget3 extends TimelineWidgetBase3
{
}
