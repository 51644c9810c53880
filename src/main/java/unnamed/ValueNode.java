/*
 * Joins Symbol, Node, ParameterInfo and NodeRef into one type, adding nothing.
 */
package unnamed;

public interface ValueNode extends Symbol, Node, ParameterInfo, NodeRef {
}
