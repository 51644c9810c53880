package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An object that provides content, seen at each level: the view levels answer its view, the
 * container levels its delegate.
 */
public interface Provider
{
  TextContext asSpec();

  BaseHandle asContainer();

  Device2 asInfo();

  Context2 asNode();

  Track4 asRange();

  BaseObject asTarget();

  Group asGroup();

  Clip2 asBinding();
}
