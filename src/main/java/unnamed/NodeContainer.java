package unnamed;

/**
 * A node that holds children; it returns itself in its model roles and names its descriptors.
 */
public interface NodeContainer
{
  com.drarovan.ramona.core.Group copyGroup();

  Device2 getGroupType();

  com.drarovan.ramona.core.Context2 copyContext();

  Clip2 getContextType();
}
