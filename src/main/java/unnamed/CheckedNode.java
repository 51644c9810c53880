package unnamed;

/**
 * A model node seen through its checked facet: it names its descriptor and returns itself in that role.
 */
public interface CheckedNode
{
  CheckedNodeClass checkedNodeClass();

  CheckedNode asCheckedNode();
}
