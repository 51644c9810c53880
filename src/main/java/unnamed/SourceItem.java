package unnamed;

/**
 * An item of a source: a top location, such as a package or a user folder, or an element of a
 * path below it.
 */
public interface SourceItem
{
    String getName();

    /**
     * What the item stands for.
     */
    Object getValue();

    /**
     * The top folder that shows the item in a browser of the given context.
     */
    LocationFolder createFolder(Object context);
}
