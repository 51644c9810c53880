package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of ValueEventSequenceWidgetType: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class EventSequenceWidgetType extends AbstractTimelineWidgetType
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root event sequence widget type, the parent type its direct subtypes take their layout from. */
  protected static final EventSequenceWidgetType sequenceLayout = new EventSequenceWidgetType("event_sequence_widget_type", 0);

  protected EventSequenceWidgetType(String name, int id)
  {
    super(name, id);
  }

  public void initLayout()
  {
    // The base adds nothing of its own.
  }

  protected void applyLayout(List list)
  {
    list.addAll(ownFields);
  }

  public void reset()
  {
    // The base adds nothing of its own.
  }

  /** First registry step: the type takes its layout from its parent type. */
  public void initialize()
  {
    initLayout();
  }

  /** Second registry step: the fields, inherited ones first. */
  public void resolve()
  {
    final List list = new ArrayList();
    applyLayout(list);
    fields = Collections.unmodifiableList(list);
  }

  /** Last registry step. */
  public void complete()
  {
    reset();
  }

  /** Adds a section of this type to the field list. */
  protected void applyLayoutTo(final unnamed.DetailSection section, final List list)
  {
    list.add(section);
  }

  public Object getNodeField(final AbstractTimelineWidget4 widget, final int n)
  {
    throw new IllegalArgumentException(getName() + " has no field " + n);
  }

  protected void setNodeField(final AbstractTimelineWidget4 widget, final int n, final Object o)
  {
    throw new IllegalArgumentException(getName() + " has no field " + n);
  }

  /** Stores a field value of the object, as the descriptor's other setters do. */
  protected void setField(final com.drarovan.ramona.core.Context2 context, final int n, final Object o)
  {
    store(context, n, o, true);
  }

  public Class getContentClass()
  {
    return EventSequenceWidgetType.class;
  }

  public String getCategory()
  {
    return "core";
  }

  /**
   * The property that holds the timeline of a sequence widget of the type; the base type declares
   * no fields, so it has none. The clip header type names its own.
   */
  public unnamed.Parameter3 getTimelineProperty()
  {
    return null;
  }
}
