package com.drarovan.flt.widget.core.timeline;

/** The channel list widget base type kind: the cell widget type level its accessors name. */
public class ChannelListWidgetBaseType extends unnamed.CellWidget
{
  protected ChannelListWidgetBaseType(final String name, final int id)
  {
    super(name, id);
  }
}
