package com.drarovan.flt.widget.core.timeline;

/**
 * The sequence timeline widget kind, named by the accessors that return it: the instances that the
 * sequence timeline facade views; it has no members of its own.
 */
public abstract class SequenceTimelineWidget extends AbstractSequenceTimelineWidget
{
  protected SequenceTimelineWidget()
  {
  }
}
