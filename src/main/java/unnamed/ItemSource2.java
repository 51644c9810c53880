/*
 * A source of an item list that also reports a count and whether it contains a given list.
 */
package unnamed;

public interface ItemSource2 {
    ItemList getItems();

    boolean containsItem(ItemList itemList);

    int count();
}
