package com.drarovan.ramona.core;

import unnamed.ViewHost;

/**
 * A view that lives in a view host, which shows it and hands it its context.
 */
public class HostedView
{
  private final ViewHost host;

  public HostedView(final ViewHost host)
  {
    this.host = host;
  }

  public ViewHost getHost()
  {
    return host;
  }
}
