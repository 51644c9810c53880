package unnamed;

import java.util.LinkedHashSet;

/**
 * Ids of indexed files or documents, each held once.
 */
public class IdSet extends LinkedHashSet {
}
