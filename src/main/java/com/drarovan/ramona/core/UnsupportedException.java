package com.drarovan.ramona.core;

/**
 * Thrown by a model operation that the object does not support.
 */
public class UnsupportedException extends RuntimeException
{
  public UnsupportedException()
  {
    super();
  }

  public UnsupportedException(final String message)
  {
    super(message);
  }
}
