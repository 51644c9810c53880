package unnamed;

/**
 * A slot at the end of a connection, held in a container such as a scene or a track.
 */
public interface EndpointSlot extends MenuModel, ContentCopier, SlideSession {

    ContainerNode2 getContainer();

    /** The selected value: the slot selected last; its listeners are told of each change. */
    MeterSource getSelectedValue();

    void selectSlot(Scene2 slot);

    /** Tells the listeners of the selected value again. */
    void refresh();
}
