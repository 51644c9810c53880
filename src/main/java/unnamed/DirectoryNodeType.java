/*
 * Shared node type registered under "dir" that turns an id into a directory node.
 */
package unnamed;

public class DirectoryNodeType extends NodeTypeBase
{
  private static final DirectoryNodeType INSTANCE = new DirectoryNodeType();

  public static DirectoryNodeType getInstance()
  {
    return INSTANCE;
  }

  private DirectoryNodeType()
  {
    super("dir");
  }

  @Override
  public Task createNode(final NodeContext context, final NodeParent parent, final NodeOptions options, final String id)
  {
    // An empty id yields the shared EmptyNode. A null id throws NullPointerException at this call.
    if (id.isEmpty())
    {
      return EmptyNode.getInstance();
    }
    return new DirectoryNode(id, context, parent);
  }
}
