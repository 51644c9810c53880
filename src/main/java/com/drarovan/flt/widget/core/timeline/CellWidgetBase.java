package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of AudioNoteSequenceWidget: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class CellWidgetBase extends NoteLaneType
{
  private final String name;
  private final int id;
  protected final List ownFields = new ArrayList();

  protected CellWidgetBase(String name, int id)
  {
    super(name, id);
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

  public static final List DEFAULT_CELL = Collections.emptyList();

  public void configure()
  {
    // The base adds nothing of its own.
  }

  protected void collectProperties(List properties)
  {
    properties.addAll(ownFields);
  }

  public void onAttach()
  {
    // The base adds nothing of its own.
  }

  public Class getWidgetClass()
  {
    return CellWidgetBase.class;
  }

  public boolean isTopLevel()
  {
    return false;
  }

  public String getCategory()
  {
    return "core";
  }
}
