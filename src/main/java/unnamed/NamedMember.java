/*
 * Node with an owning scope and a declared type; its value type defaults to the declared type.
 */
package unnamed;

public interface NamedMember extends Node {
    NamedScope getOwner();
    DescribedType getDeclaredType();

    @Override
    default ValueType getValueType() {
        return getDeclaredType();
    }
}
