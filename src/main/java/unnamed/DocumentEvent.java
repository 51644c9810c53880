package unnamed;

import java.util.UUID;

/**
 * An event of a document that a binding reacts to; it matches the controller with the given id
 * and index it is meant for.
 */
public interface DocumentEvent {

    boolean matches(UUID controllerId, int controllerIndex);
}
