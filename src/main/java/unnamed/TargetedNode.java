/*
 * ReturningNode that also exposes the Target it points at.
 */
package unnamed;

public interface TargetedNode extends ReturningNode{
    Target getTarget();
}
