package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gathers the model nodes an edit will change, before it is made; an edit that may not be made
 * is rejected.
 */
public class ChangeCollector
{
  private final List<Object> nodes = new ArrayList<>();
  private boolean rejected;

  public void add(final Object node)
  {
    if (node != null && !nodes.contains(node)) {
      nodes.add(node);
    }
  }

  public void reject()
  {
    rejected = true;
  }

  public boolean isRejected()
  {
    return rejected;
  }

  public List<Object> getNodes()
  {
    return Collections.unmodifiableList(nodes);
  }
}
