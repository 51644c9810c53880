package com.drarovan.flt.widget.core.timeline;

import unnamed.EditableWidgetClass;

/** The class of a detail control state. */
public class DetailControlStateClass extends EditableWidgetClass
{
  protected DetailControlStateClass(String name, int id)
  {
    super(name, id);
  }
}
