package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A proxy object as the model core sees it.
 */
public abstract class ProxyObject extends AbstractProxyObject implements Context2, unnamed.facet.ItemBinding
{
  protected ProxyObject()
  {
  }
}
