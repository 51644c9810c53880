/*
 * Declares no members of its own; it only extends LayerNode.
 */
package unnamed;

public interface LayerBinding extends LayerNode
{

}
