package com.drarovan.flt.widget.core.timeline;

/** The channel list widget base type kind, named by the accessors that return it; it has no members of its own. */
public class ChannelListWidgetBaseType
{
}
