package com.drarovan.ramona.core;

import unnamed.Parameter3;
import unnamed.PropertyRef;

/**
 * A member that stands for the value of a property: expressions read through it to the value.
 */
public class ProxyMember implements Member
{
  private final Parameter3 definition;
  private final PropertyRef operand;
  private final Object value;

  public ProxyMember(final Parameter3 definition, final PropertyRef operand, final Object value)
  {
    this.definition = definition;
    this.operand = operand;
    this.value = value;
  }

  @Override
  public String getName()
  {
    return operand.getName();
  }

  @Override
  public Parameter3 getDefinition()
  {
    return definition;
  }

  /** The property this member stands for. */
  public PropertyRef getOperand()
  {
    return operand;
  }

  public Object getValue()
  {
    return value;
  }
}
