package unnamed;

/**
 * The transport as a menu model: the model of the object whose context menu and selection
 * actions a TransportWrapper offers, with the play position that its listeners follow.
 * (The extension API's transport, com.drarovan.extension.controller.api.Transport, is a
 * different type that controller scripts see.)
 */
public interface Transport extends MenuModel {

    /** The play position: the position the model's cursor shows. */
    default Listenable getPositionValue() {
        return getCursorPosition();
    }
}
