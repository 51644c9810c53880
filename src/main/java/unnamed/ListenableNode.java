package unnamed;

/**
 * A model node seen through its listenable facet: it names its descriptor and returns itself in that role.
 */
public interface ListenableNode
{
  ListenableNodeClass listenableNodeClass();

  ListenableNode asListenableNode();
}
