/*
 * Combines ValueNode and Marker into one type without adding members.
 */
package unnamed;

public interface MarkedValueNode extends ValueNode, Marker {
}
