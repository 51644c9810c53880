package unnamed;

/**
 * An entry that can be looked up by its name: a module, a class or an enum value.
 */
public interface NamedEntry {

    String getName();

    /**
     * The numeric id; 0 marks an entry that is found by name alone.
     */
    default int getId() {
        return 0;
    }

    /**
     * What the entry stands for; an entry that carries nothing else stands for itself.
     */
    default Object getData() {
        return this;
    }
}
