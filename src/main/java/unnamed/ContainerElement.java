package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A container in the model; it returns itself in its model roles and names its context.
 */
public interface ContainerElement
{
  Group asGroup();

  Context2 asContext();

  TextContext getContextType();

  ModelContext getMeta();

  Object clone();
}
