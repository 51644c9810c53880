package unnamed;

/**
 * A named entry that a symbol table returns for a result lookup: a class of a module.
 */
public interface NamedResult extends NamedEntry {
}
