package unnamed;

/**
 * Is handed each localized entry of a description: the resolver and the entry's key.
 */
public interface EntryConsumer {

    void add(TextResolver resolver, String key);
}
