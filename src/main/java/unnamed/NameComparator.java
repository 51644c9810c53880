/*
 * Orders NamedItems by the natural String order of their names, which is case-sensitive: "Zeta"
 * sorts before "alpha". A null name throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

class NameComparator implements Comparator
{

    final NamedItemList owner;

    NameComparator(final NamedItemList list) {
        this.owner = list;
    }


    public int compareNames(final NamedItem namedItem, final NamedItem namedItem2) {
        return namedItem.getName().compareTo(namedItem2.getName());
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareNames((NamedItem) o, (NamedItem) o2);
    }
}
