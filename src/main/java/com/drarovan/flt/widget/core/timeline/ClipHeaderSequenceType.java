package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.AbstractTimelineBase;

/**
 * Base type descriptor of SelectedClipHeadersSequenceWidget: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class ClipHeaderSequenceType
{
  private final String name;
  private final int id;
  protected final List ownFields = new ArrayList();

  protected ClipHeaderSequenceType(String name, int id)
  {
    this.name = name;
    this.id = id;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public static final ClipHeaderSequenceType INSTANCE = new ClipHeaderSequenceType("clip_header_sequence_type", 0);

  public Class getInstanceClass()
  {
    return ClipHeaderSequenceType.class;
  }

  public void initialize()
  {
    // The base adds nothing of its own.
  }

  protected void collectFields(List params)
  {
    params.addAll(ownFields);
  }

  public void finish()
  {
    // The base adds nothing of its own.
  }

  public String getPackagePath()
  {
    return "core";
  }

  protected AbstractTimelineBase createTimelineBase()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected Group createGroup()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  public boolean isInteractive()
  {
    return false;
  }

  /** The type this one is registered under; set when the type is initialized. */
  private ClipHeaderSequenceType superType;

  protected void setSuperType(ClipHeaderSequenceType superType)
  {
    this.superType = superType;
  }

  public ClipHeaderSequenceType getSuperType()
  {
    return superType;
  }
}
