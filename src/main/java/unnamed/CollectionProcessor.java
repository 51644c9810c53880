/*
 * Contract for handling a collection batch with an ItemRunnable callback.
 */
package unnamed;

import java.util.Collection;

public interface CollectionProcessor {
   void process(Collection batch, ItemRunnable callback);
}
