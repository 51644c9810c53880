package unnamed;

/**
 * A model node seen through its checked facet: it names its descriptor and returns itself in that role.
 */
public interface CheckedNode extends com.drarovan.ramona.core.ObjectGroup
{
  CheckedNodeClass checkedNodeClass();

  CheckedNode asCheckedNode();
}
