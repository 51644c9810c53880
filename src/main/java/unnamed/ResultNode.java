/*
 * ValueNode whose value type defaults to its result type.
 */
package unnamed;

public interface ResultNode extends ValueNode {
    ResultType getResultType();

    @Override
    default ValueType getValueType() {
        return getResultType();
    }
}
