/*
 * Interface that only extends NodeFacet and declares no members of its own.
 */
package unnamed;

public interface ChannelLayerProvider extends NodeFacet {
}
