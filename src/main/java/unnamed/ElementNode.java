package unnamed;

/**
 * A model node seen through its element facet: it names its descriptor and returns itself in that role.
 */
public interface ElementNode
{
  ElementNodeClass elementNodeClass();

  ElementNode asElementNode();
}
