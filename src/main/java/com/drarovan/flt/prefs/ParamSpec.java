package com.drarovan.flt.prefs;

import unnamed.Assignable;
import unnamed.ParamData;

/**
 * One input or output port that the store knows, by name, as a control surface session announces
 * it; a slot of a device profile can be assigned to it.
 */
public class ParamSpec implements Assignable, ParamData
{
  private final String name;
  private final boolean output;

  public ParamSpec(final String name, final boolean output)
  {
    this.name = name;
    this.output = output;
  }

  /** The spec of the port that the stored data describes. */
  public static ParamSpec from(final ParamData data)
  {
    return new ParamSpec(data.getName(), data.isOutput());
  }

  public String getName()
  {
    return name;
  }

  public boolean isOutput()
  {
    return output;
  }

  @Override
  public boolean equals(final Object o)
  {
    return o instanceof ParamSpec && ((ParamSpec) o).name.equals(name) && ((ParamSpec) o).output == output;
  }

  @Override
  public int hashCode()
  {
    return name.hashCode();
  }

  @Override
  public String toString()
  {
    return name;
  }
}
