package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/** The title area widget kind, named by the accessors that return it: a cell widget type. */
public class TitleAreaWidget extends CellWidget
{
  protected TitleAreaWidget(String name, int id)
  {
    super(name, id);
  }
}
