package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.ControlWidget;
import unnamed.FieldDescriptor;

/**
 * Base type descriptor of NoteEditorToolChooserWidget: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class ChooserWidgetBase extends unnamed.Device2<Object>
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  protected ChooserWidgetBase(String name, int id)
  {
    super(name, id);
  }

  public static final List CHOOSER_ATTRIBUTES = Collections.emptyList();

  /** First registry step: initLayout. */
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

  /** Last registry step: reset. */
  public void complete()
  {
    reset();
  }

  public void initLayout()
  {
    // The base adds nothing of its own.
  }

  protected void applyLayout(List customAttrs)
  {
    customAttrs.addAll(ownFields);
  }

  public void reset()
  {
    // The base adds nothing of its own.
  }

  public Class getContentClass()
  {
    return ChooserWidgetBase.class;
  }

  public boolean isEditable()
  {
    return false;
  }

  public String getCategory()
  {
    return "core";
  }

  public FieldDescriptor getEditorSelectionParameter()
  {
    return null;
  }

  protected ControlWidget createBase()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected com.drarovan.ramona.core.Group createGroup()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
