package com.drarovan.ramona.core;

/**
 * What an operation is processed into: it takes the objects the operation writes, in order. An
 * edit's message writer is one.
 */
public interface OperationContext
{
  void write(Object value);
}
