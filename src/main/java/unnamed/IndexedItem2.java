/*
 * A list item that also reports its own index.
 */
package unnamed;

public interface IndexedItem2 extends ListItem
{
    public int getIndex();
}
