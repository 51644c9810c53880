package com.drarovan.ramona.core;

/**
 * A deferred piece of an edit: when it is processed it writes the objects it concerns into the
 * context of the edit, in order.
 */
public abstract class Operation
{
  protected Operation()
  {
  }

  protected abstract void process(OperationContext context);
}
