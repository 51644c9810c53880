package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of TimelineHeaderWidget: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class SplitToolType
{
  private final String name;
  private final int id;
  protected final List ownFields = new ArrayList();

  protected SplitToolType(String name, int id)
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

  public static final SplitToolType INSTANCE = new SplitToolType("split_tool_type", 0);

  public Class getInstanceClass()
  {
    return SplitToolType.class;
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

  /** The type this one is registered under; set when the type is initialized. */
  private SplitToolType superType;

  protected void setSuperType(SplitToolType superType)
  {
    this.superType = superType;
  }

  public SplitToolType getSuperType()
  {
    return superType;
  }
}
