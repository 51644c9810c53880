package unnamed;

import java.util.List;

/**
 * Receives a list of results, such as the items pasted or loaded.
 */
@FunctionalInterface
public interface ListTarget {
    void accept(List items);
}
