package unnamed;

/**
 * A device that sits in the chain of a chain owner: its chain owner is a ChainOwner, whose chain
 * panel its menu offers items for.
 */
public interface ChainedDevice extends TrackContainer {
}
