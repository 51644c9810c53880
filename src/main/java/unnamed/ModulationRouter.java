/*
 * Marker interface that extends RoutingNode and declares no members of its own.
 */
package unnamed;

public interface ModulationRouter extends RoutingNode
{
    
}
