/*
 * Named entry exposing its symbol table, raw entry collection and two by-name entry lookups.
 */
package unnamed;

import java.util.Collection;

public interface TableView extends NamedEntry {
    SymbolTable getTable();
    Collection getEntries();
    NamedEntry findEntry(String name);
    NamedEntry lookupEntry(String name);
}
