package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline header view kind: the concrete level under AbstractTimelineWidget5, which its
 * accessors answer as this object at each level of its class chain.
 */
public abstract class TimelineHeaderView extends AbstractTimelineWidget5
{
}
