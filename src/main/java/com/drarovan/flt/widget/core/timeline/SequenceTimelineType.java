package com.drarovan.flt.widget.core.timeline;

/**
 * The sequence timeline type kind, named by the accessors that return it: the type that describes
 * a sequence timeline widget, below the sequence widget base type; it has no members of its own.
 */
public class SequenceTimelineType extends unnamed.SequenceWidgetBaseType
{
  protected SequenceTimelineType(String name, int id)
  {
    super(name, id);
  }
}
