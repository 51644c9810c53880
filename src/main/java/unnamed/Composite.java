package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A node made of parameters; it returns itself in each of its model roles.
 */
public interface Composite
{
  StyleNode asStyleNode();

  BaseNode asBaseNode();

  Device2 asDevice();

  Context2 asContext();

  com.drarovan.ramona.core.ModelNode asModelNode();

  ViewNode asViewNode();

  Group asGroup();

  Clip2 asClip();

  Object clone();
}
