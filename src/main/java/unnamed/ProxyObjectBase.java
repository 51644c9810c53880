package unnamed;

/**
 * Base of the proxy objects: model objects that stand for another object and act as its delegate.
 */
public abstract class ProxyObjectBase extends EditorDelegate
{
  protected ProxyObjectBase()
  {
  }
}
