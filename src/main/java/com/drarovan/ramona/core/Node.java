package com.drarovan.ramona.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of the model: it holds value attributes, each found by the id of its parameter.
 */
public class Node extends unnamed.BaseObject
{
  private final Map<Integer, Attribute> attributes = new HashMap<>();

  public Node()
  {
  }

  /** The attribute held for the parameter id, or null when the node has none. */
  public Attribute getAttribute(final int parameterId)
  {
    return attributes.get(parameterId);
  }

  public void setAttribute(final int parameterId, final Attribute attribute)
  {
    attributes.put(parameterId, attribute);
  }
}
