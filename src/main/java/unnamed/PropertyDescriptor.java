package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes a property that a session synchronizes: its id, its name and its tags, such as
 * "per_machine" or "per_engine".
 */
public class PropertyDescriptor {

    private final int id;
    private final String name;
    private final Set<String> tags;

    public PropertyDescriptor(int id, String name, String... tags) {
        this.id = id;
        this.name = name;
        this.tags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(tags)));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasTag(String tag) {
        return tags.contains(tag);
    }
}
