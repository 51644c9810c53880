/*
 * Types backed by a definition: the symbols and the printed label both come from getDefinition(),
 * and a type is the same as, or convertible to, only itself or the AnyType instance.
 */
package unnamed;

public abstract class DescribedType extends ValueType {
    public abstract NamedScope getDefinition();

    @Override
    public SymbolTable getValueType() {
        return this.getDefinition().getSymbols();
    }

    @Override
    public boolean isSameType(ValueType type) {
        return type == this;
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        return type == this || type == AnyType.getInstance();
    }

    @Override
    public String toString() {
        return this.getDefinition().getLabel();
    }
}
