/*
 * A markable object that builds a Selection from a given collection.
 */
package unnamed;

import java.util.Collection;

public interface SelectionBuilder extends Markable {
    Selection buildSelection(Collection collection);
}
