package com.drarovan.flt.prefs;

/**
 * The node of the preferences that holds the settings of one named port.
 */
public class ParamNode
{
  private final String name;

  protected ParamNode(final String name)
  {
    this.name = name;
  }

  public static ParamNode create(final String name)
  {
    return new ParamNode(name);
  }

  public String getName()
  {
    return name;
  }
}
