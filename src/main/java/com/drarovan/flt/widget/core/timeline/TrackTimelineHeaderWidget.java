package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.AbstractTimelineBase;

/**
 * Base type descriptor of NoteTrackHeaderWidget: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class TrackTimelineHeaderWidget extends TimelineHeaderWidget<Object>
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  protected TrackTimelineHeaderWidget(String name, int id)
  {
    super(name, id);
  }

  public static final TrackTimelineHeaderWidget INSTANCE4 = new TrackTimelineHeaderWidget("track_timeline_header_widget", 0);

  /** First registry step: initSuperTypes. */
  public void initialize()
  {
    initSuperTypes();
  }

  /** Second registry step: the fields, inherited ones first. */
  public void resolve()
  {
    final List list = new ArrayList();
    addProperties(list);
    fields = Collections.unmodifiableList(list);
  }

  /** Last registry step: completeRegistration. */
  public void complete()
  {
    completeRegistration();
  }

  public void initSuperTypes()
  {
    // The base adds nothing of its own.
  }

  protected void addProperties(List list)
  {
    list.addAll(ownFields);
  }

  public void completeRegistration()
  {
    // The base adds nothing of its own.
  }

  public Class getObjectClass()
  {
    return TrackTimelineHeaderWidget.class;
  }

  public boolean isAbstract()
  {
    return true;
  }

  public String getPackagePath()
  {
    return "core";
  }

  protected AbstractTimelineBase newTimelineBaseInstance()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected Group newGroupInstance()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
