/*
 * Name-based lookups for results, subtypes, types and values, plus a labeled root node.
 */
package unnamed;

public interface SymbolTable {
    LabeledNode getRoot();
    NamedResult findNamedResult(String name);
    NamedSubtype getNamedSubtype(String name);
    NamedScope findNamedType(String name);
    NamedEntry findNamedValue(String name);
}
