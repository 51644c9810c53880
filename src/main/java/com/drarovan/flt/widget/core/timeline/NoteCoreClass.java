package com.drarovan.flt.widget.core.timeline;

/** The class of a note core: it makes the state object that a note sequence widget refers to. */
public abstract class NoteCoreClass extends DetailControlStateClass
{
  protected NoteCoreClass(String name, int id)
  {
    super(name, id);
  }

  public abstract NoteCore createState();
}
