package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline widget as the node that its widget type's property accessors read and write (the
 * timeline-node level of AbstractTimelineWidgetType). The accessors of a widget type cast it to
 * the widget class they serve (ClipHeaderAndContentTimelineWidget: AbstractTimelineWidget).
 */
public interface TimelineWidgetNode
{
}
