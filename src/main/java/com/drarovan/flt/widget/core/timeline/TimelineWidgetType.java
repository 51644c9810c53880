package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.AbstractTimelineBase;

/**
 * Base type descriptor of BeatGridWidgetType: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class TimelineWidgetType extends PeerTarget implements unnamed.TimelineContext
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root timeline widget type, the parent type its direct subtypes take their layout from. */
  protected static final TimelineWidgetType defaultLayout = new TimelineWidgetType("timeline_widget_type", 0);

  protected TimelineWidgetType(String name, int id)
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

  /** First registry step: the type names its parent type (defineSpec; by default its layout). */
  public void initialize()
  {
    defineSpec();
  }

  public void defineSpec()
  {
    initLayout();
  }

  /** The spec becomes the parent type of this one, as applyLayout(type) makes it. */
  protected void setSuperSpec(final unnamed.Device2 spec)
  {
    applyLayout(spec);
  }

  /** Second registry step: the fields, inherited ones first. */
  public void resolve()
  {
    final List<String> names = new ArrayList<String>();
    collectFields(names);
    fields = Collections.unmodifiableList(names);
  }

  protected void collectFields(final List<String> names)
  {
    applyLayout(names);
  }

  /** Last registry step. */
  public void complete()
  {
    finishSpec();
  }

  public void finishSpec()
  {
    reset();
  }

  protected TimeRulerBase createRulerBase()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  public Class getContentClass()
  {
    return TimelineWidgetType.class;
  }

  public boolean isResizable()
  {
    return false;
  }

  public String getCategory()
  {
    return "core";
  }

  protected AbstractTimelineBase createModel()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected com.drarovan.ramona.core.Group createView()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

    /** A widget type's context lies below the root context that all timeline widgets share. */
    @Override
    public unnamed.TimelineContext getParent() {
        return unnamed.TimelineContext.INSTANCE;
    }

    /** The edit session, ranges, group and peer are those of the enclosing context. */
    @Override
    public unnamed.EditSession getEditSession() {
        return getParent().getEditSession();
    }

    @Override
    public unnamed.ValueRange getValueRange() {
        return getParent().getValueRange();
    }

    @Override
    public unnamed.ValueRange getViewRange() {
        return getParent().getViewRange();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return getParent().getGroup();
    }

    @Override
    public unnamed.Device2 getPeerContext() {
        return getParent().getPeerContext();
    }

    /** The view state of the context, as every editor context keeps it. */
    @Override
    public unnamed.ViewState getState() {
        return unnamed.TimelineContext.super.getState();
    }
}
