package unnamed;

import java.util.List;

/**
 * Collects the mappings of targets, with the resolver that names them.
 */
public interface MappingCollector {
    void add(TextResolver resolver, List items);
}
