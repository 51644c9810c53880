package unnamed;

/**
 * Declares nothing of its own and only extends ModelObject.
 */
public interface ChannelMarker extends com.drarovan.ramona.core.ModelObject {}
