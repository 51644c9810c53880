package unnamed;

/**
 * A model node seen through its bindable facet: it names its descriptor and returns itself in that role.
 */
public interface BindableNode
{
  BindableNodeClass bindableNodeClass();

  BindableNode asBindableNode();
}
