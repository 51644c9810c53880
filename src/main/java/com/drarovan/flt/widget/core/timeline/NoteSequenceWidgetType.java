package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of note sequence widget: its name and id, the settings it declares and the class of the models it creates.
 */
public abstract class NoteSequenceWidgetType
{
  /** The layout shared by every type of this kind: the members each of them starts from. */
  public static final List LAYOUT = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected NoteSequenceWidgetType(final String name, final int id)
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

  protected void applyLayout(final List list)
  {
    members.addAll(list);
  }

  /** Last registry step; the base adds nothing of its own. */
  public void reset()
  {
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
