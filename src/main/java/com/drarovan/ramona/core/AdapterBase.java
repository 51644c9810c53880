package com.drarovan.ramona.core;

import unnamed.ResourceSource;

/**
 * Base of the adapters that present a resource source, such as a device's panels, to a view.
 */
public abstract class AdapterBase
{
  private final ResourceSource source;

  protected AdapterBase(final ResourceSource source)
  {
    assert source != null;
    this.source = source;
  }
}
