package com.drarovan.ramona.core;

/**
 * A node of a document that can be sent to, read or worked on as a whole.
 */
public abstract class Gig extends unnamed.ModelElement
{
  protected Gig()
  {
  }
}
