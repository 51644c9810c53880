package com.drarovan.ramona.core;

/**
 * How much of an object a duplicate copies.
 */
public enum CloneMode
{
  /** The object with everything it holds. */
  FULL
}
