/*
 * Labeled node with a symbol table and child lookup by name; its value type defaults to its
 * primary type.
 */
package unnamed;

public interface NamedScope extends LabeledNode {
    DescribedType getPrimaryType();
    SymbolTable getSymbols();
    NamedMember findChild(String name);

    @Override
    default ValueType getValueType() {
        return getPrimaryType();
    }
}
