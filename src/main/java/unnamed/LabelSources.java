package unnamed;

/**
 * Collects localized names: each with the resolver that localizes it.
 */
public interface LabelSources {

    void add(TextResolver description, String name);
}
