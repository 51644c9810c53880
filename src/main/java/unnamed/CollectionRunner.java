/*
 * A singleton that runs one task once per collection element, in iteration order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class CollectionRunner implements CollectionProcessor {

    public static final CollectionRunner INSTANCE = new CollectionRunner();

    private CollectionRunner() {
    }

    @Override
    public void process(Collection collection, ItemRunnable task) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            // The task reads the element from this field, which is set just before each run.
            task.current = iterator.next();
            task.run();
        }
    }
}
