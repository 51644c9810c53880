package unnamed;

import java.util.Iterator;

/**
 * Iterator over the entries of an int-to-double map.
 */
public interface FastEntryIterator extends Iterator {
}
