package com.drarovan.flt.widget.core.timeline;

/**
 * Type level of the abstract timeline widgets (the model level of the lanes' accessor lists), between the event
 * sequence widget types and the timeline widget type; it has no members of its own.
 */
public class AbstractTimelineWidgetType extends AbstractTimelineWidget4Type
{
  protected AbstractTimelineWidgetType(String name, int id)
  {
    super(name, id);
  }

  /** The properties this type adds to its chain (the ownFields list, under the name its subtypes use). */
  protected final java.util.List defaultFlags = ownFields;

  // The timeline-node level of the property accessors (ClipHeaderAndContentTimelineWidget overrides them).

  public com.drarovan.ramona.core.Group getProperty(TimelineWidgetNode target, int id)
  {
    return (com.drarovan.ramona.core.Group) valueOf(target, id);
  }

  protected void setProperty(TimelineWidgetNode target, int id, com.drarovan.ramona.core.Group value)
  {
    store(target, id, value, true);
  }
}
