package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Does the work of a batch task: processes the items and entries of one cache file.
 */
public interface TaskHandler {

    void process(CacheFile target, Set items, List entries);
}
