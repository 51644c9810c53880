package unnamed;

/**
 * Hears the entries of one type that widgets register with the widget registry.
 */
public interface RegistryListener
{
    void entryAdded(Object entry);

    void entryRemoved(Object entry);
}
