package unnamed;

/**
 * A slot at the end of a connection, held in a container such as a scene or a track.
 */
public interface EndpointSlot extends MenuModel {

    ContainerNode2 getContainer();
}
