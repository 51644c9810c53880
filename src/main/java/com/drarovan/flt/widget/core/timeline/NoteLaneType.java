package com.drarovan.flt.widget.core.timeline;

/** The note lane type level (by position in the onset lane's accessor list, above the parameter widgets); no members of its own. */
public class NoteLaneType extends ParameterWidgetBase implements ClipPanelWidget
{
  protected NoteLaneType(String name, int id)
  {
    super(name, id);
  }
}
