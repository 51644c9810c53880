package com.drarovan.ramona.core;

/**
 * Names one recorded operation of an owner, such as an insert or a paste; the change recorder
 * stores it with the call's arguments.
 */
public class OperationRef
{
  private final Group owner;
  private final Object operation;

  public OperationRef(final Group owner, final Object operation)
  {
    this.owner = owner;
    this.operation = operation;
  }

  public Group getOwner()
  {
    return owner;
  }

  public Object getOperation()
  {
    return operation;
  }

  @Override
  public boolean equals(final Object o)
  {
    return o instanceof OperationRef && ((OperationRef) o).owner == owner && java.util.Objects.equals(((OperationRef) o).operation, operation);
  }

  @Override
  public int hashCode()
  {
    return System.identityHashCode(owner) * 31 + java.util.Objects.hashCode(operation);
  }

  @Override
  public String toString()
  {
    return owner + "." + operation;
  }
}
