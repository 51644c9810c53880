package com.drarovan.flt.widget.core.timeline;

/**
 * Type level of the note timeline widgets (the delegate level of the lanes' accessor lists, under the scales' type); it
 * has no members of its own.
 */
public class PeerDelegate extends TimelineScalePeer
{
  protected PeerDelegate(String name, int id)
  {
    super(name, id);
  }
}
