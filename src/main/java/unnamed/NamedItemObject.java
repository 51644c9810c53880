package unnamed;

/**
 * A named item as the object its descriptor converts: the concrete kind of NamedItem2 that
 * every role accessor hands out.
 */
public abstract class NamedItemObject extends NamedItem2 implements DataObject, TreeItem
{
    protected NamedItemObject()
    {
    }
}
