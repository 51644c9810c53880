/*
 * ValueNode and Node whose value type defaults to its return type.
 */
package unnamed;

public interface ReturningNode extends ValueNode, Node{
    ReturnType getReturnType();

    @Override
    default ValueType getValueType() {
        return getReturnType();
    }
}
